/*
 * Tests sign-up plans and information articles reached from the start screen. Plans page in a
 * list, and a detail shows one plan's limit, place, time and type. The sign-up form requires its
 * marked items before it closes with result 2, and that result makes the detail reload. The
 * information screen's tabs each list and page their own subject, and a notice opens an article.
 */
package com.norvetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.norvetor.AppTestCase;
import com.norvetor.fragment.AdviceFragment;
import com.norvetor.fragment.InformationChildFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class SignUpTest extends AppTestCase {

    /**
     * Starts a plan's detail from its id and returns once the count line has any text, that is,
     * once the plan has loaded.
     */
    private static ActivitySignUpDetailActivity detail(int planId) {
        ActivitySignUpDetailActivity detail = start(ActivitySignUpDetailActivity.class,
                new Intent().putExtra("planId", planId));
        waitFor("detail", () -> text(detail, R.id.count).length() > 0);
        return detail;
    }

    @Test
    public void moreSignUpsListsPagesAndOpensADetail() {
        logIn("13800000001");
        MainActivity main = home();
        click(main.findViewById(R.id.more_sign_up));
        ActivitySignUpListActivity list = next(main, ActivitySignUpListActivity.class);
        ListView rows = list.findViewById(R.id.list_view);
        waitFor("plans", () -> rows.getAdapter().getCount() == 5);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        offline(refresh::autoLoadmore);
        refresh.autoLoadmore();
        waitFor("second page", () -> rows.getAdapter().getCount() == 6);
        // A click at position 1 of the plan list must open the plan with id 2.
        rows.performItemClick(null, 1, 1);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivitySignUpDetailActivity.class, classOf(opened));
        assertEquals(2, opened.getIntExtra("planId", 0));
    }

    @Test
    public void detailShowsThePlan() {
        ActivitySignUpDetailActivity drill = detail(1);
        // The count line joins the limit and the number already signed up: a limit of 40 in total
        // and 12 signed.
        assertEquals("限制总人数40人（已报名12人)", text(drill, R.id.count));
        assertEquals("厂区消防训练场", text(drill, R.id.address));
        assertEquals("2026-12-20 09:00:00 - 2026-12-20 18:00:00", text(drill, R.id.time));
        assertEquals("2026年冬季消防演练", text(drill, R.id.title));
        assertEquals("消防演练", text(drill, R.id.peixun_type));
        assertEquals("一线员工", text(drill, R.id.peixun_duixiang));
        assertEquals("现场演练", text(drill, R.id.peixun_fangshi));

        ActivitySignUpDetailActivity course = detail(2);
        // Plan 2 limits by department instead of in total, and with no address the screen shows
        // its placeholder text.
        assertEquals("限制部门人数20人（已报名6人)", text(course, R.id.count));
        assertEquals("暂无活动地址", text(course, R.id.address));
    }

    @Test
    public void signingUpNeedsTheRequiredItemsAndRaisesTheCount() {
        logIn("13800000002");
        ActivitySignUpDetailActivity drill = detail(1);
        click(drill.findViewById(R.id.sign_up));
        Intent formIntent = shadowOf(drill).getNextStartedActivity();
        ActivitySignUpActivity form = start(ActivitySignUpActivity.class, formIntent);
        RecyclerView items = form.findViewById(R.id.list_view);
        waitFor("form", () -> items.getAdapter().getItemCount() == 3);
        // The xing mark flags required items: row 0 has it and row 2 does not.
        assertEquals(View.VISIBLE, row(items, 0).findViewById(R.id.xing).getVisibility());
        assertEquals(View.GONE, row(items, 2).findViewById(R.id.xing).getVisibility());

        ((EditText) row(items, 1).findViewById(R.id.edit)).setText("安监部");
        click(form.findViewById(R.id.submit));
        waitForToast("请填写姓名");
        ((EditText) row(items, 0).findViewById(R.id.edit)).setText("李娜");
        click(form.findViewById(R.id.submit));
        // With the required row filled, the form closes with result code 2.
        waitFor("submitted", form::isFinishing);
        assertEquals(2, shadowOf(form).getResultCode());

        // Handing that result back to the detail makes it reload, so 12 signed becomes 13.
        shadowOf(drill).receiveResult(formIntent, 2, null);
        waitFor("reloaded", () -> text(drill, R.id.count).equals("限制总人数40人（已报名13人)"));
    }

    @Test
    public void informationTabsListTheirSubjectAndOpenAnArticle() {
        logIn("13800000001");
        MainActivity main = home();
        click(main.findViewById(R.id.more_zixun));
        InformationActivity info = next(main, InformationActivity.class);
        RecyclerView news = tab(info, InformationChildFragment.class).findViewById(R.id.list_view);
        waitFor("news", () -> news.getAdapter().getItemCount() == 5);
        SmartRefreshLayout newsRefresh = tab(info, InformationChildFragment.class).findViewById(R.id.refreshLayout);
        offline(newsRefresh::autoLoadmore);
        newsRefresh.autoLoadmore();
        waitFor("news page 2", () -> news.getAdapter().getItemCount() == 6);

        // The indicator's first child holds the tab titles. Clicking title 1 must move the pager
        // to page 1 and mark that title selected.
        ViewGroup titles = (ViewGroup) ((ViewGroup) info.findViewById(R.id.magic_indicator)).getChildAt(0);
        click(titles.getChildAt(1));
        assertEquals(1, ((ViewPager) info.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(titles.getChildAt(1).isSelected());
        RecyclerView notices = tab(info, AdviceFragment.class).findViewById(R.id.list_view);
        waitFor("notices", () -> notices.getAdapter().getItemCount() == 5);
        SmartRefreshLayout noticesRefresh = tab(info, AdviceFragment.class).findViewById(R.id.refreshLayout);
        // An offline refresh comes first, then a real one that leaves the notices at 5 rather than
        // adding to them.
        offline(noticesRefresh::autoRefresh);
        assertTrue(noticesRefresh.autoRefresh());
        waitFor("notices again", () -> notices.getAdapter().getItemCount() == 5);
        click(row(notices, 0));
        Intent article = shadowOf(info).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class, classOf(article));
        // The article screen started from the notice's intent must show that notice's title.
        assertEquals("节前安全大检查安排", text(start(InfoDetailActivity.class, article), R.id.title_text));
        // The first news row's time is compared only up to its hour.
        assertTrue(text(row(news, 0), R.id.article_time).startsWith("2026-12-14 16"));
    }
}
