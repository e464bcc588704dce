/*
 * Robolectric tests of the main screen and its home tab. home() rebuilds MainActivity each time,
 * destroying the one it built before, and returns once the course list has rows. Tabs are reached
 * through main.controller.getFragment(index), where index 0 is home and the other buttons follow
 * from 1. The tests cover tab switching without recreating fragments, home lists that keep their
 * counts after a failed refresh and a reload, a badge that follows the logged-in account,
 * shortcuts gated by login, and item taps that start detail screens with their extras.
 */
package com.norvetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.norvetor.AppTestCase;
import com.norvetor.base.BaseFragment;
import com.norvetor.community.CommunityFragment;
import com.norvetor.course.CourseDetailsActivity;
import com.norvetor.fragment.CourseListFragment;
import com.norvetor.fragment.LiveFragment;
import com.norvetor.fragment.MyFragment;
import com.norvetor.fragment.TaskFragment;
import com.norvetor.login.LoginActivity;
import com.norvetor.zxing.commom.CaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeTest extends AppTestCase {

    @Test
    public void eachButtonShowsItsTabAndHomeIsNotCreatedTwice() {
        MainActivity main = home();
        Fragment homeTab = main.controller.getFragment(0);
        int[] buttons = {R.id.task_button, R.id.course_button, R.id.live_button, R.id.comm_button, R.id.my_button};
        Class<?>[] tabs = {TaskFragment.class, CourseListFragment.class, LiveFragment.class, CommunityFragment.class, MyFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            ((RadioButton) main.findViewById(buttons[i])).performClick();
            // Button i shows tab i + 1, because index 0 is the home tab.
            int position = i + 1;
            waitFor("tab " + position, () -> main.controller.getFragment(position) != null && main.controller.getFragment(position).isVisible());
            assertTrue(tabs[i].isInstance(main.controller.getFragment(position)));
            assertFalse(homeTab.isVisible());
        }
        ((RadioButton) main.findViewById(R.id.home_button)).performClick();
        waitFor("home again", homeTab::isVisible);
        // The same instance is shown again, so tabs are hidden and shown rather than replaced.
        assertSame(homeTab, main.controller.getFragment(0));
        int tabsAdded = 0;
        for (Fragment added : main.getSupportFragmentManager().getFragments()) {
            tabsAdded += added instanceof BaseFragment ? 1 : 0;
        }
        // Six BaseFragment instances, home plus five, prove no second home tab was added while
        // switching.
        assertEquals(6, tabsAdded);

        // the live tab ends its pulls
        SmartRefreshLayout live = main.controller.getFragment(3).getView().findViewById(R.id.refreshLayout);
        live.autoRefresh();
        pass(3);
        assertTrue(live.autoRefresh());
        pass(3);
        live.autoLoadmore();
        pass(3);
        assertTrue(live.autoLoadmore());
    }

    @Test
    public void homePageLoadsAndRefreshesWithoutDuplicates() {
        MainActivity main = home();
        RecyclerView courses = main.findViewById(R.id.course_recyclerview);
        RecyclerView signUps = main.findViewById(R.id.signup_recyclerview);
        RecyclerView articles = main.findViewById(R.id.infor_recyclerview);
        XBanner banner = main.findViewById(R.id.banner);
        // These counts come from the backend's home data and must be the same after the refresh
        // below.
        assertEquals(4, courses.getAdapter().getItemCount());
        assertEquals(6, signUps.getAdapter().getItemCount());
        assertEquals(4, articles.getAdapter().getItemCount());
        assertEquals(2, banner.getChildCount());

        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // A failed refresh keeps the four courses. The online refresh afterwards must replace the
        // rows, not add to them, so every count stays the same.
        offline(refresh::autoRefresh);
        assertEquals(4, courses.getAdapter().getItemCount());
        refresh.autoRefresh();
        pass(3);
        waitFor("reload", () -> courses.getAdapter().getItemCount() == 4);
        assertEquals(6, signUps.getAdapter().getItemCount());
        assertEquals(4, articles.getAdapter().getItemCount());
        assertEquals(2, banner.getChildCount());
    }

    @Test
    public void unreadBadgeShowsUntilNoLetterIsUnread() {
        logIn("13800000001");
        MainActivity main = home();
        View badge = main.controller.getFragment(0).getView().findViewById(R.id.message_count);
        // home() waits only for courses, so the badge needs its own wait; the first account has an
        // unread letter.
        waitFor("badge shown", () -> badge.getVisibility() == View.VISIBLE);

        logIn("13800000002");
        MainActivity other = home();
        View otherBadge = other.controller.getFragment(0).getView().findViewById(R.id.message_count);
        // The second account has none, so its badge ends up hidden.
        waitFor("badge hidden", () -> otherBadge.getVisibility() == View.GONE);
    }

    @Test
    public void shortcutsNeedALoginThenOpenTheirScreens() {
        MainActivity main = home();
        View tab = main.controller.getFragment(0).getView();
        // Without a login, this shortcut opens the login screen instead of its own.
        click(tab.findViewById(R.id.score_rank));
        assertEquals(LoginActivity.class, classOf(shadowOf(main).getNextStartedActivity()));

        logIn("13800000001");
        // The tab's resume work is run again so it sees the user now logged in.
        main.controller.getFragment(0).onResume();
        // Camera permission is granted up front so the scan shortcut finds it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        int[] ids = {R.id.edit_text, R.id.img_sao_code, R.id.home_message, R.id.score_rank, R.id.open_course,
                R.id.zhuanti_sign_up, R.id.more_sign_up, R.id.more_zixun, R.id.everyday_exam, R.id.all_men};
        Class<?>[] screens = {HomeSearchActivity.class, CaptureActivity.class, MessageActivity.class, ExamListActivity.class,
                MineWenKuActivity.class, MineWenKuActivity.class, ActivitySignUpListActivity.class, InformationActivity.class,
                EveryExamActivity.class, AllManTrainActivity.class};
        // ids and screens are paired by index; two shortcuts lead to MineWenKuActivity, and only
        // open_course is also checked for a type extra.
        for (int i = 0; i < ids.length; i++) {
            click(tab.findViewById(ids[i]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertNotNull("no screen for shortcut " + i, intent);
            assertEquals(screens[i], classOf(intent));
            if (ids[i] == R.id.open_course) {
                assertEquals("应知应会", intent.getStringExtra("type"));
            }
        }
        // This shortcut switches tabs inside MainActivity: it checks the course button and shows
        // tab 2 instead of starting a screen.
        click(tab.findViewById(R.id.more_course));
        assertTrue(main.courseButton.isChecked());
        assertTrue(main.controller.getFragment(2).isVisible());
    }

    @Test
    public void homeItemsOpenTheirDetails() {
        MainActivity main = home();
        // Course row 0 passes courseId 5, and sign-up row 1 passes planId 2.
        click(row(main.findViewById(R.id.course_recyclerview), 0));
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class, classOf(course));
        assertEquals(5, course.getIntExtra("courseId", 0));

        click(row(main.findViewById(R.id.signup_recyclerview), 1));
        Intent signUp = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivitySignUpDetailActivity.class, classOf(signUp));
        assertEquals(2, signUp.getIntExtra("planId", 0));

        click(row(main.findViewById(R.id.infor_recyclerview), 0));
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class, classOf(article));
        // The article's own intent starts the detail screen, which must show the tapped article's
        // title.
        InfoDetailActivity detail = start(InfoDetailActivity.class, article);
        assertEquals("优秀班组表彰", text(detail, R.id.title_text));
    }
}
