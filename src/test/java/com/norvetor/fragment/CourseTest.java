/*
 * Drives the start screen's course tab through its views and checks what it lists: paging and
 * pull-to-refresh, the subject, media-type and order filters, and the taps that leave the tab. The
 * private helpers open the tab, wait for the course list to hold an exact number of rows and read
 * a row's course name. Each test waits on a row count or a text before it asserts, so no assertion
 * reads a list that is still loading.
 */
package com.norvetor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norvetor.AppTestCase;
import com.norvetor.app.HomeSearchActivity;
import com.norvetor.app.MainActivity;
import com.norvetor.app.R;
import com.norvetor.course.CourseDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class CourseTest extends AppTestCase {

    /** The start screen on its course tab, and that tab's view. */
    private View courseTab(MainActivity main) {
        click(main.findViewById(R.id.course_button));
        // Fragment index 2 is the course tab; the wait checks both the fragment and its view,
        // because the view is what gets returned and searched.
        waitFor("course tab", () -> main.controller.getFragment(2) != null && main.controller.getFragment(2).getView() != null);
        return main.controller.getFragment(2).getView();
    }

    private static void waitForCourses(View tab, int count) {
        RecyclerView list = tab.findViewById(R.id.course_list_view);
        // The count must match exactly, not as a minimum: 5 passes only once the first page is in,
        // and a stale sixth row left after a refresh keeps it failing.
        waitFor(count + " courses", () -> list.getAdapter().getItemCount() == count);
    }

    private static String course(View tab, int position) {
        return text(row(tab.findViewById(R.id.course_list_view), position), R.id.course_name);
    }

    @Test
    public void coursesListPageAndRefresh() {
        View tab = courseTab(home());
        // Five rows are one full page (the backend's PAGE_SIZE is 5), so the sixth course can only
        // come with page 2.
        waitForCourses(tab, 5);
        assertEquals("应急救援预案编制", course(tab, 0));
        SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);
        // The offline attempt comes first to check that a failed load-more still lets the next one
        // fetch page 2 and reach six rows.
        offline(refresh::autoLoadmore);
        refresh.autoLoadmore();
        waitForCourses(tab, 6);
        // A refresh reloads page 1 only, so the list must shrink from six rows back to exactly
        // five.
        refresh.autoRefresh();
        pass(3);
        waitForCourses(tab, 5);
    }

    @Test
    public void subjectOrderAndTypeFilterTheList() {
        View tab = courseTab(home());
        waitForCourses(tab, 5);
        RecyclerView subjects = tab.findViewById(R.id.recycler_one);
        // The subject header toggles the panel sort_linear; picking a row must close it again and
        // write the subject's name into the header.
        click(tab.findViewById(R.id.subject_title_layout));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.sort_linear).getVisibility());
        click(row(subjects, 1));
        waitForCourses(tab, 4);
        assertEquals("安全管理", text(tab, R.id.subject_title_text));
        assertEquals(View.GONE, tab.findViewById(R.id.sort_linear).getVisibility());

        click(tab.findViewById(R.id.subject_title_layout));
        // Row 2 of the subject list carries its own nested list of child subjects; its first child
        // narrows the list to a single course.
        click(row((RecyclerView) row(subjects, 2).findViewById(R.id.recycler), 0));
        waitForCourses(tab, 1);
        assertEquals("消防器材的使用", course(tab, 0));
        // The PDF type on top of that child subject leaves nothing, so the empty text must show
        // and the list must drop to zero rows.
        click(tab.findViewById(R.id.pdf_radio));
        waitFor("empty text", () -> tab.findViewById(R.id.null_text).getVisibility() == View.VISIBLE);
        waitForCourses(tab, 0);

        click(tab.findViewById(R.id.subject_title_layout));
        // The PDF type stays chosen across the subject change: row 0 gives the one PDF course, and
        // only the all-types radio widens the list back to five.
        click(row(subjects, 0));
        waitForCourses(tab, 1);
        assertEquals("应急救援预案编制", course(tab, 0));
        click(tab.findViewById(R.id.all_radio));
        waitForCourses(tab, 5);
        click(tab.findViewById(R.id.order_title_layout));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.order_layout).getVisibility());
        click(tab.findViewById(R.id.radio2));
        // The HOT order keeps all five rows, so the wait watches the first name instead of the
        // count; the backend sorts HOT by learnUserNumber, largest first.
        waitFor("most learners first", () -> course(tab, 0).equals("消防器材的使用"));
        assertEquals("最热", text(tab, R.id.order_title_text));
        assertEquals(View.GONE, tab.findViewById(R.id.order_layout).getVisibility());
    }

    @Test
    public void aCourseOpensAndMoreCoursesLandsHere() {
        logIn("13800000001");
        MainActivity main = home();
        // The home screen's more-courses link must switch to tab index 2, and that tab must be a
        // CourseListFragment, before its rows are used.
        click(main.findViewById(R.id.more_course));
        waitFor("course tab", () -> main.controller.getFragment(2) != null && main.controller.getFragment(2).isVisible());
        assertTrue(main.controller.getFragment(2) instanceof CourseListFragment);
        View tab = main.controller.getFragment(2).getView();
        waitForCourses(tab, 5);
        click(row(tab.findViewById(R.id.course_list_view), 1));
        // Row 1 must start course details with that course's id, 4, as the courseId extra;
        // getNextStartedActivity takes the intent off Robolectric's queue, so the next check sees
        // only the search screen's intent.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class, classOf(opened));
        assertEquals(4, opened.getIntExtra("courseId", 0));
        click(tab.findViewById(R.id.right_image));
        assertEquals(HomeSearchActivity.class, classOf(shadowOf(main).getNextStartedActivity()));
    }
}
