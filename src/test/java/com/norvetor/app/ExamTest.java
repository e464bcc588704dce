/*
 * Robolectric tests of the exam screens. Each test logs in through AppTestCase.logIn, starts a
 * screen and drives it by taps, picker values, checkbox changes and pull-to-refresh calls, waiting
 * each time for the backend's answers to arrive. The counts asserted, such as five papers, three
 * subjects, three November answers and two sections, are the ones the backend returns for the
 * account used. offline(...) runs a refresh or load-more while the backend is down. A second,
 * online attempt then shows that the failure left the list unchanged and the layout ready to pull
 * again. Started screens are read from the shadow queue, where getNextStartedActivity removes the
 * intent and peekNextStartedActivity leaves it.
 */
package com.norvetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.norvetor.AppTestCase;
import com.norvetor.course.CourseDetailsActivity;
import com.norvetor.exam.ExamReportActivity;
import com.norvetor.exam.ExamStartActivity;
import com.norvetor.fragment.AllManStudedFragment;
import com.norvetor.fragment.AllManStudingFragment;
import com.norvetor.fragment.HistoryExamFragment;
import com.norvetor.fragment.TodayExamFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ExamTest extends AppTestCase {

    @Test
    public void mockExamsListFilterOpenAndRetake() {
        // The paper list and its records depend on who is logged in, so the account is chosen
        // before the screen starts.
        logIn("13800000001");
        ExamListActivity exams = start(ExamListActivity.class);
        ListView list = exams.findViewById(R.id.list_view);
        RecyclerView subjects = exams.findViewById(R.id.recycler_one);
        waitFor("papers", () -> list.getAdapter().getCount() == 5);
        waitFor("subjects", () -> subjects.getAdapter().getItemCount() == 3);
        assertEquals("全部", text(row(subjects, 0), R.id.one_subject_text));
        SmartRefreshLayout refresh = exams.findViewById(R.id.refreshLayout);
        // The failed load-more must not change the five rows. The online one after it, given three
        // seconds for the layout's delayed finish, adds one paper for six.
        offline(refresh::autoLoadmore);
        refresh.autoLoadmore();
        pass(3);
        waitFor("second page", () -> list.getAdapter().getCount() == 6);

        // performItemClick takes no view here, only position and id. Row 2 starts its paper and
        // passes paperId 3; taking the intent off the queue keeps it out of the next check.
        list.performItemClick(null, 2, 2);
        assertEquals(3, shadowOf(exams).getNextStartedActivity().getIntExtra("paperId", 0));
        list.performItemClick(null, 0, 0);
        // Peeking first and then taking lets both the class and the extra be checked on the one
        // intent that row 0 started.
        assertEquals(ExamReportActivity.class, classOf(shadowOf(exams).peekNextStartedActivity()));
        assertEquals(1, shadowOf(exams).getNextStartedActivity().getIntExtra("recordId", 0));
        // Row 1's report is not yet viewable, so the tap only shows a toast and starts no screen.
        list.performItemClick(null, 1, 1);
        assertEquals("该报告未到查看日期，请等待通知", ShadowToast.getTextOfLatestToast());

        // With a null convertView the adapter builds a fresh, unattached row. Measuring it at an
        // exact 1080 width checks that the paper name is not laid out to zero width.
        View first = list.getAdapter().getView(0, null, list);
        first.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertTrue(first.findViewById(R.id.exam_name).getMeasuredWidth() > 0);
        // The retake button on this unattached row still reaches the adapter's handler. The list
        // then reloads with five rows, and row 0 loses the button.
        click(first.findViewById(R.id.kao_again));
        waitFor("retaken", () -> list.getAdapter().getCount() == 5
                && list.getAdapter().getView(0, null, list).findViewById(R.id.kao_again).getVisibility() == View.GONE);
        // After the retake, the same row starts the exam instead of opening a report.
        list.performItemClick(null, 0, 0);
        assertEquals(ExamStartActivity.class, classOf(shadowOf(exams).getNextStartedActivity()));

        click(exams.findViewById(R.id.subject_title_layout));
        assertEquals(View.VISIBLE, exams.findViewById(R.id.sort_linear).getVisibility());
        // Each subject row holds a nested list of child subjects. Tapping the first child of
        // subject row 2 filters the papers to one, puts that child's name in the title and closes
        // the panel.
        RecyclerView children = row(subjects, 2).findViewById(R.id.recycler);
        click(row(children, 0));
        pass(3);
        waitFor("filtered", () -> list.getAdapter().getCount() == 1);
        assertEquals("消防知识", ((TextView) exams.findViewById(R.id.subject_title_text)).getText().toString());
        assertEquals(View.GONE, exams.findViewById(R.id.sort_linear).getVisibility());

        // The right-hand image in the title bar opens the search screen.
        click(exams.findViewById(R.id.right_image));
        assertEquals(HomeSearchActivity.class, classOf(shadowOf(exams).getNextStartedActivity()));
    }

    @Test
    public void dailyPracticeAnswersTodaysQuestion() {
        logIn("13800000004");
        EveryExamActivity practice = start(EveryExamActivity.class);
        View today = tab(practice, TodayExamFragment.class);
        RecyclerView options = today.findViewById(R.id.option_list_view);
        waitFor("question", () -> options.getAdapter().getItemCount() > 0);
        // Submitting with no option chosen leaves the answer panel hidden.
        click(today.findViewById(R.id.tijiao));
        pass(3);
        assertEquals(View.GONE, today.findViewById(R.id.answer_ll).getVisibility());

        click(row(options, 0));
        // Option A is always chosen; when the question type text names multiple choice, option B
        // is added before submitting.
        if (text(today, R.id.type).equals("多选题")) {
            click(row(options, 1));
        }
        click(today.findViewById(R.id.tijiao));
        // Once answered, the panel shows the right answer, an answer starting with A and an
        // explanation, and the submit button is hidden.
        waitFor("answered", () -> today.findViewById(R.id.answer_ll).getVisibility() == View.VISIBLE);
        assertTrue(text(today, R.id.right_answer).startsWith("正确答案："));
        assertTrue(text(today, R.id.you_answer).startsWith("你的答案：A"));
        assertEquals(View.GONE, today.findViewById(R.id.tijiao).getVisibility());
        assertTrue(text(today, R.id.jiexi).length() > 0);
    }

    @Test
    public void answerHistoryByMonthWithCardsAndWrongOnly() {
        logIn("13800000001");
        EveryExamActivity practice = start(EveryExamActivity.class);
        View history = tab(practice, HistoryExamFragment.class);
        RecyclerView answers = history.findViewById(R.id.recycler);
        RecyclerView cards = history.findViewById(R.id.list_view);
        // Tapping the count shows the month chooser panel, whose button opens a dialog with year
        // and month pickers.
        click(history.findViewById(R.id.count));
        assertEquals(View.VISIBLE, history.findViewById(R.id.linear_choose_time).getVisibility());
        click(history.findViewById(R.id.choose_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.year_picker)).setValue(2026);
        ((NumberPicker) picker.findViewById(R.id.month_picker)).setValue(11);
        click(picker.findViewById(R.id.ok));
        // Confirming 2026-11 reloads the history, which holds three answers for that month.
        waitFor("november", () -> answers.getAdapter().getItemCount() == 3);
        // rows shown at once each list their own question's options
        RecyclerView.ViewHolder[] shown = new RecyclerView.ViewHolder[3];
        // Holders are created and bound by hand, so all three exist at once instead of being
        // recycled by layout.
        for (int i = 0; i < 3; i++) {
            shown[i] = answers.getAdapter().createViewHolder(answers, 0);
            answers.getAdapter().bindViewHolder(shown[i], i);
        }
        for (RecyclerView.ViewHolder answer : shown) {
            int options = ((RecyclerView) answer.itemView.findViewById(R.id.option_list_view)).getAdapter().getItemCount();
            // A question whose type text is the true-or-false type must list 2 options; any other
            // lists 4.
            assertEquals(text(answer.itemView, R.id.type).equals("判断题") ? 2 : 4, options);
        }
        // One answer card per answer, and the header shows the chosen month.
        assertEquals(3, cards.getAdapter().getItemCount());
        assertEquals("2026-11", text(history, R.id.time));

        // Tapping card 2 scrolls the answers so that answer 2 is first. pass(1) gives the scroll
        // time to run.
        click(row(cards, 2));
        pass(1);
        assertEquals(2, ((LinearLayoutManager) answers.getLayoutManager()).findFirstVisibleItemPosition());

        ((CheckBox) history.findViewById(R.id.choose)).setChecked(true);
        // Checking the box keeps only wrong answers: one remains, whose own answer contains A,B.
        waitFor("wrong only", () -> answers.getAdapter().getItemCount() == 1);
        assertTrue(text(row(answers, 0), R.id.you_answer).contains("A,B"));
    }

    @Test
    public void allStaffTrainingSignsStudiesAndAppliesForTheExam() {
        logIn("13800000004");
        AllManTrainActivity training = start(AllManTrainActivity.class);
        // Both tabs' fragments are looked up before any step, since later steps pull on each of
        // them.
        View studing = tab(training, AllManStudingFragment.class);
        View studed = tab(training, AllManStudedFragment.class);
        RecyclerView sections = studing.findViewById(R.id.recycler);
        waitFor("sections", () -> sections.getAdapter().getItemCount() == 2);
        SmartRefreshLayout studingRefresh = studing.findViewById(R.id.refreshLayout);
        // After the failed refresh, autoRefresh returning true shows the layout was ready to
        // refresh again.
        offline(studingRefresh::autoRefresh);
        assertTrue(studingRefresh.autoRefresh());
        waitFor("sections again", () -> sections.getAdapter().getItemCount() == 2);

        // Opening a lesson in section 1 before signing in is refused with a toast.
        click(row((RecyclerView) row(sections, 1).findViewById(R.id.recycler), 0));
        waitForToast("请先签到再开始学习");

        // the second section first, the first one last
        click(row(sections, 1).findViewById(R.id.sign_in));
        // The sign-in result dialog's text1 must carry the success text before the list reloads.
        waitFor("signed in", () -> ShadowDialog.getLatestDialog() != null
                && "签到成功".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text1)).getText()));
        pass(3);
        // After reloading, section 1 hides its sign-in button, and its lesson then opens
        // CourseDetailsActivity.
        waitFor("sign-in time", () -> sections.getAdapter().getItemCount() == 2
                && row(sections, 1).findViewById(R.id.sign_in).getVisibility() == View.GONE);
        click(row((RecyclerView) row(sections, 1).findViewById(R.id.recycler), 0));
        waitFor("lesson", () -> shadowOf(training).peekNextStartedActivity() != null);
        assertEquals(CourseDetailsActivity.class, classOf(shadowOf(training).getNextStartedActivity()));

        // Signing section 1 out moves it off this list, leaving one section here and one on the
        // finished tab.
        click(row(sections, 1).findViewById(R.id.sign_down));
        pass(3);
        waitFor("first section done", () -> sections.getAdapter().getItemCount() == 1);
        // The finished tab gets the same failed-then-online refresh before its single row is
        // checked.
        SmartRefreshLayout doneRefresh = studed.findViewById(R.id.refreshLayout);
        offline(doneRefresh::autoRefresh);
        assertTrue(doneRefresh.autoRefresh());
        pass(3);
        RecyclerView done = studed.findViewById(R.id.recycler);
        waitFor("finished tab", () -> done.getAdapter().getItemCount() == 1);

        // The remaining section is now at position 0. Signing it in and then out brings up the
        // exam panel, whose apply button leads to the review hint.
        click(row(sections, 0).findViewById(R.id.sign_in));
        pass(3);
        waitFor("second signed in", () -> row(sections, 0).findViewById(R.id.sign_in).getVisibility() == View.GONE);
        click(row(sections, 0).findViewById(R.id.sign_down));
        TextView button = studing.findViewById(R.id.button_status);
        waitFor("exam panel", () -> "申请考试".contentEquals(button.getText()) && button.getVisibility() == View.VISIBLE);
        click(button);
        pass(3);
        waitFor("applied", () -> text(studing, R.id.tishi).contains("考试申请正在审核"));

        // A second account, with its own result, shows the restudy button and a hint containing
        // 52. Tapping restudy shows the two sections again.
        logIn("13800000002");
        AllManTrainActivity failed = start(AllManTrainActivity.class);
        View again = tab(failed, AllManStudingFragment.class);
        TextView restudy = again.findViewById(R.id.button_status);
        waitFor("failed panel", () -> "重新学习".contentEquals(restudy.getText()));
        assertTrue(text(again, R.id.tishi).contains("52"));
        click(restudy);
        pass(3);
        RecyclerView restarted = again.findViewById(R.id.recycler);
        waitFor("sections again", () -> restarted.getVisibility() == View.VISIBLE && restarted.getAdapter().getItemCount() == 2);
    }
}
