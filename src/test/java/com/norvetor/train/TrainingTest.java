/*
 * Checks the training screens: the task tab's plan lists by status, a plan's task list and
 * profile, the order in which tasks may be opened, and an admin signing users in and out. The plan
 * helper starts TrainDetailsActivity with the same extras a task-tab row sends (planId, planName
 * and status), and tasks waits until the mission tab's list holds an exact number of rows. Every
 * test first logs in as a given mobile. 13800000002 sees the attendance sign list that stays
 * hidden for 13800000001, and the backend serves attendance only to admins.
 */
package com.norvetor.train;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.norvetor.AppTestCase;
import com.norvetor.adapter.TaskSupplementAdapter;
import com.norvetor.app.HomeWorkActivity;
import com.norvetor.app.MainActivity;
import com.norvetor.app.R;
import com.norvetor.app.SignSupplementActivity;
import com.norvetor.course.CourseDetailsActivity;
import com.norvetor.entity.EntityPublic;
import com.norvetor.exam.ExamStartActivity;
import com.norvetor.train.fragment.TrainMissionFragment;
import com.norvetor.train.fragment.TrainProfileFragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

public class TrainingTest extends AppTestCase {

    private static TrainDetailsActivity plan(int planId, String name, int status) {
        return start(TrainDetailsActivity.class, new Intent().putExtra("planId", planId).putExtra("planName", name).putExtra("status", status));
    }

    /**
     * The wait times out unless the count is exact, so a caller that gets the list back also knows
     * it has finished loading.
     */
    private static RecyclerView tasks(TrainDetailsActivity plan, int count) {
        RecyclerView list = tab(plan, TrainMissionFragment.class).findViewById(R.id.train_course_listview);
        waitFor("tasks", () -> list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void taskTabListsTasksByStatus() {
        logIn("13800000001");
        MainActivity main = home();
        click(main.findViewById(R.id.task_button));
        // Fragment index 1 is the task tab.
        waitFor("task tab", () -> main.controller.getFragment(1) != null && main.controller.getFragment(1).getView() != null);
        View tab = main.controller.getFragment(1).getView();
        RecyclerView list = tab.findViewById(R.id.list_view);
        // The tab opens on its ongoing status; the backend lists a plan only when its computed
        // status (0 ongoing, 1 completed, 2 overdue) equals the one asked for.
        waitFor("ongoing", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("2026年度安全培训", text(row(list, 0), R.id.task_title));
        assertEquals("任务", text(row(list, 0), R.id.type));
        assertEquals("直播", text(row(list, 1), R.id.type));
        click(tab.findViewById(R.id.completed));
        waitFor("completed", () -> list.getAdapter().getItemCount() == 1 && text(row(list, 0), R.id.last_day).equals("任务已完成"));
        // The two status switches go out back to back. A fixed second of real time (1_000_000_000
        // ns) is waited instead of a condition, because a condition could already hold if the
        // overdue answer came first and the ongoing one landed later. The list must end on the
        // single overdue plan, not the two ongoing ones.
        tab.findViewById(R.id.ongoing).performClick();
        tab.findViewById(R.id.overdue).performClick();
        long settled = System.nanoTime() + 1_000_000_000L;
        waitFor("both answers", () -> System.nanoTime() > settled);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("任务已逾期", text(row(list, 0), R.id.last_day));
        assertEquals("考试", text(row(list, 0), R.id.type));
        // The row passes on the plan's name and its status 2 (overdue), and the details screen
        // started from that intent must show the name as its title.
        click(row(list, 0));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(TrainDetailsActivity.class, classOf(opened));
        assertEquals("电工取证培训", opened.getStringExtra("planName"));
        assertEquals(2, opened.getIntExtra("status", 0));
        assertEquals("电工取证培训", text(start(TrainDetailsActivity.class, opened), R.id.title_text));
    }

    @Test
    public void planShowsItsTasksAndProfile() {
        logIn("13800000001");
        TrainDetailsActivity detail = plan(1, "2026年度安全培训", 0);
        // Plan 1 holds five tasks, one of each type, in this order.
        RecyclerView list = tasks(detail, 5);
        String[] types = {"课程", "考试", "作业", "问卷", "考勤"};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], text(row(list, i), R.id.type));
        }
        // Row 0 is finished (100% and the seal) and row 2 is not; the attendance row hides its
        // sign list for this account.
        assertEquals(" · 完成 100%", text(row(list, 0), R.id.progress));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.seal).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.seal).getVisibility());
        assertEquals(View.GONE, row(list, 4).findViewById(R.id.sign_list).getVisibility());
        View profile = tab(detail, TrainProfileFragment.class);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.web_view).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.none).getVisibility());

        // Plan 4 has no tasks, so its mission tab must show the empty text.
        TrainDetailsActivity empty = plan(4, "消防演练专项培训", 0);
        View mission = tab(empty, TrainMissionFragment.class);
        waitFor("empty text", () -> mission.findViewById(R.id.none).getVisibility() == View.VISIBLE);
    }

    @Test
    public void tasksOpenInOrderAndNotWhenOverdue() {
        logIn("13800000001");
        TrainDetailsActivity detail = plan(1, "2026年度安全培训", 0);
        RecyclerView list = tasks(detail, 5);
        // Rows 0 to 2 must open the course, exam and homework screens in turn.
        Class<?>[] screens = {CourseDetailsActivity.class, ExamStartActivity.class, HomeWorkActivity.class};
        for (int i = 0; i < screens.length; i++) {
            click(row(list, i));
            // peekNextStartedActivity leaves the intent queued and getNextStartedActivity then
            // removes it, so the next pass waits only for its own screen.
            waitFor("task " + i, () -> shadowOf(detail).peekNextStartedActivity() != null);
            assertEquals(screens[i], classOf(shadowOf(detail).getNextStartedActivity()));
        }
        // The questionnaire row is refused, because the backend walks the plan's tasks in order
        // and names the first earlier task still under 100%.
        click(row(list, 3));
        waitForToast("请先完成上一个任务：安全心得体会");

        // Plan 2 is overdue (status 2): its first task, a course, still opens, but the second is
        // refused as overdue.
        TrainDetailsActivity overdue = plan(2, "电工取证培训", 2);
        RecyclerView late = tasks(overdue, 2);
        click(row(late, 0));
        assertEquals(CourseDetailsActivity.class, classOf(shadowOf(overdue).getNextStartedActivity()));
        click(row(late, 1));
        waitForToast("任务已逾期，不能完成任务");
    }

    /**
     * Each sign button asks for confirmation in a dialog; this taps the confirm button of the
     * latest one before the caller waits for the toast.
     */
    private static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        pass(1);
    }

    @Test
    public void adminSignsUsersInAndOut() {
        logIn("13800000002");
        TrainDetailsActivity detail = plan(1, "2026年度安全培训", 0);
        RecyclerView list = tasks(detail, 5);
        // Only this account sees the sign list on the attendance task, and it opens the list of
        // the plan's three users.
        assertEquals(View.VISIBLE, row(list, 4).findViewById(R.id.sign_list).getVisibility());
        click(row(list, 4).findViewById(R.id.sign_list));
        SignSupplementActivity signs = next(detail, SignSupplementActivity.class);
        RecyclerView users = signs.findViewById(R.id.rv);
        waitFor("users", () -> users.getAdapter().getItemCount() == 3);
        assertEquals("张伟", text(row(users, 0), R.id.name));
        // Signing out before signing in is refused, because the backend needs a checkinTime on the
        // user's record first.
        click(row(users, 0).findViewById(R.id.sign_down));
        waitForToast("未签到，不能参与签退");
        click(row(users, 0).findViewById(R.id.sign_on));
        confirm();
        waitForToast("张伟签到成功");
        // After the sign-in the list must reload to the same three users, and the first row must
        // hide its sign-in button.
        waitFor("signed in", () -> users.getAdapter().getItemCount() == 3
                && row(users, 0).findViewById(R.id.sign_on).getVisibility() == View.GONE);
        click(row(users, 0).findViewById(R.id.sign_down));
        confirm();
        waitForToast("张伟签退成功");

        // a failed reload ends its pull, so the next one loads the users again
        SmartRefreshLayout refresh = signs.findViewById(R.id.refreshLayout);
        offline(refresh::autoRefresh);
        // A true result shows that a new pull could start after the offline one.
        assertTrue(refresh.autoRefresh());
        waitFor("reloaded", () -> users.getAdapter().getItemCount() == 3);

        // a row without its user app still reports the user to sign in or out
        EntityPublic orphan = new Gson().fromJson("{\"userId\":9,\"checkinStatus\":1}", EntityPublic.class);
        TaskSupplementAdapter adapter = new TaskSupplementAdapter(Collections.singletonList(orphan), signs, "SIGN");
        // An array is used because a lambda may not assign to the local itself, only to its
        // elements; slot 0 records sign-in and slot 1 sign-out.
        int[] tapped = new int[2];
        adapter.setSignOnListener((uid, name) -> tapped[0] = uid);
        adapter.setSignDownListener((uid, name) -> tapped[1] = uid);
        // The adapter is not attached to any list, so its holder is created and bound by hand,
        // with users serving only as the parent argument.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(users, 0);
        adapter.bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.sign_on).performClick();
        holder.itemView.findViewById(R.id.sign_down).performClick();
        assertArrayEquals(new int[]{9, 9}, tapped);

        // Row 1 is the exam task, and its sign list opens the exam's attendance.
        click(row(list, 1).findViewById(R.id.sign_list));
        SignSupplementActivity exam = next(detail, SignSupplementActivity.class);
        RecyclerView examUsers = exam.findViewById(R.id.rv);
        waitFor("exam users", () -> examUsers.getAdapter().getItemCount() == 3);
        click(row(examUsers, 1).findViewById(R.id.sign_on));
        confirm();
        // The exam's sign-in window has already ended, so signing in is refused, and the message
        // carries the window's end time.
        waitForToast("签到已结束,结束时间：2026-01-01 09:00");
    }
}
