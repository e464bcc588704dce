/*
 * Covers the signed-in user's own screens: credits with rank and records, points, the archive with
 * training records, the user's courses and the courses for their position. A test signs in, starts
 * a screen, waits until its data has loaded, then compares shown text and list sizes with the
 * expected data. Paging is checked by an offline load-more followed by a real one. Navigation is
 * checked by reading the intent the shadowed activity started next.
 */
package com.norvetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.norvetor.AppTestCase;
import com.norvetor.course.CourseDetailsActivity;
import com.norvetor.course.PostCourseActivity;
import com.norvetor.fragment.MineInfoFragment;
import com.norvetor.fragment.OpenCourseActivityFragment;
import com.norvetor.fragment.TrainJiLuFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class MineTest extends AppTestCase {

    @Test
    public void creditsShowTotalsRankAndRecords() {
        logIn("13800000001");
        MyGradeActivity grade = start(MyGradeActivity.class);
        // The total is awaited first. Once it shows, the rank, percentage and question credit are
        // asserted without waiting, since they are expected to have arrived with it.
        waitFor("credits", () -> text(grade, R.id.all_grade).equals("13"));
        assertEquals("2", text(grade, R.id.paiming));
        assertEquals("您的学分超过了60%的同事", text(grade, R.id.paiming_miaoshu));
        assertEquals("40", text(grade, R.id.ask_grade));
        RecyclerView rank = grade.findViewById(R.id.rank);
        assertEquals(5, rank.getAdapter().getItemCount());
        // The top three rank rows show medal images instead of a number, each checked by the
        // resource its drawable was built from. The fourth row, index 3, shows its rank as text: 3
        // + 1 = 4.
        int[] badges = {R.drawable.grade_first, R.drawable.grade_second, R.drawable.grade_third};
        for (int i = 0; i < badges.length; i++) {
            ImageView badge = row(rank, i).findViewById(R.id.rank_img);
            assertEquals(badges[i], shadowOf(badge.getDrawable()).getCreatedFromResId());
        }
        assertEquals("4", text(row(rank, 3), R.id.rank_text));
        assertEquals("张伟", text(row(rank, 1), R.id.name));
        RecyclerView records = grade.findViewById(R.id.recyclerview);
        assertEquals(3, records.getAdapter().getItemCount());
        assertEquals("+ 4", text(row(records, 0), R.id.score));
        click(grade.findViewById(R.id.grade_rule));
        assertEquals(GradeRuleActivity.class, classOf(shadowOf(grade).getNextStartedActivity()));

        // more records than a page: load-more asks for the next one, and again after a failure
        logIn("13800000005");
        MyGradeActivity paged = start(MyGradeActivity.class);
        RecyclerView pagedRecords = paged.findViewById(R.id.recyclerview);
        waitFor("first page", () -> pagedRecords.getAdapter().getItemCount() == 5);
        SmartRefreshLayout refresh = paged.findViewById(R.id.refreshLayout);
        // Again an offline load-more first, then one that must fetch page two, so the 5 records
        // become 6.
        offline(refresh::autoLoadmore);
        refresh.autoLoadmore();
        waitFor("second page", () -> pagedRecords.getAdapter().getItemCount() == 6);
        // Paging the records leaves the rank list at its 5 rows.
        assertEquals(5, ((RecyclerView) paged.findViewById(R.id.rank)).getAdapter().getItemCount());
    }

    @Test
    public void pointsShowTheTotalAndPagedRecords() {
        logIn("13800000001");
        // The total arrives in the intent extra rather than from a request, so it is asserted
        // right after start: extra 120 shows as "120".
        MyIntegeActivity points = start(MyIntegeActivity.class, new Intent().putExtra("code", 120));
        assertEquals("120", text(points, R.id.core));
        RecyclerView records = points.findViewById(R.id.recycler);
        waitFor("records", () -> records.getAdapter().getItemCount() == 5);
        assertEquals("+1", text(row(records, 0), R.id.core));
        SmartRefreshLayout refresh = points.findViewById(R.id.refreshLayout);
        offline(refresh::autoLoadmore);
        refresh.autoLoadmore();
        // After the offline attempt, load-more adds the second page, taking the list from 5 to 7.
        waitFor("second page", () -> records.getAdapter().getItemCount() == 7);
        // Row 4, the last of the first page, is a deduction and shows its own minus sign, while
        // gains read like "+1".
        assertEquals("-30", text(row(records, 4), R.id.core));
        // Links and the screens they open are parallel arrays paired by index, so both must keep
        // the same length and order.
        int[] links = {R.id.integer_ruler, R.id.jifenlipin, R.id.jifenpaihang};
        Class<?>[] screens = {IntegerRulerActivity.class, ShopActivity.class, IntegerRankActivity.class};
        for (int i = 0; i < links.length; i++) {
            click(points.findViewById(links[i]));
            assertEquals(screens[i], classOf(shadowOf(points).getNextStartedActivity()));
        }
    }

    @Test
    public void archiveShowsTheUserAndTrainingRecords() {
        logIn("13800000001");
        MineArchivesActivity archive = start(MineArchivesActivity.class);
        View info = tab(archive, MineInfoFragment.class);
        waitFor("archive", () -> text(info, R.id.xingming).equals("张伟"));
        assertEquals("安全员", text(info, R.id.bumen));
        assertEquals("男", text(info, R.id.xingbie));
        assertEquals("南京工业大学", text(info, R.id.biyeyuanxiao));
        assertEquals("8", text(info, R.id.gongzuonianxian));
        assertEquals("13800000001", text(info, R.id.shoujihao));

        ((ViewPager) archive.findViewById(R.id.view_pager)).setCurrentItem(1);
        View records = tab(archive, TrainJiLuFragment.class);
        RecyclerView list = records.findViewById(R.id.recycler);
        waitFor("records", () -> list.getAdapter().getItemCount() == 5);
        SmartRefreshLayout refresh = records.findViewById(R.id.refreshLayout);
        offline(refresh::autoLoadmore);
        refresh.autoLoadmore();
        waitFor("second page", () -> list.getAdapter().getItemCount() == 6);
        // an empty page past the end keeps the loaded records shown
        assertTrue(refresh.autoLoadmore());
        pass(3);
        answered();
        assertEquals(View.VISIBLE, list.getVisibility());
        // The intent the row click started is handed to the detail screen, so the detail shows
        // what the list put into that intent.
        click(row(list, 0));
        Intent opened = shadowOf(archive).getNextStartedActivity();
        NewTrainDetailActivity detail = start(NewTrainDetailActivity.class, opened);
        waitFor("record", () -> text(detail, R.id.xingming).equals("张伟"));
        assertEquals("班组长安全管理培训", text(detail, R.id.peixunneirong));
        assertEquals("AQ0006", text(detail, R.id.fazhengbianhao));
    }

    @Test
    public void myCoursesListAndOpen() {
        logIn("13800000001");
        MineCourseActivity mine = start(MineCourseActivity.class);
        RecyclerView list = tab(mine, OpenCourseActivityFragment.class).findViewById(R.id.list_view);
        waitFor("courses", () -> list.getAdapter().getItemCount() == 5);
        SmartRefreshLayout refresh = tab(mine, OpenCourseActivityFragment.class).findViewById(R.id.refreshLayout);
        // An offline refresh comes first, then a real one. The count stays at 5 rather than
        // growing to 10, so refresh replaces the list instead of appending to it.
        offline(refresh::autoRefresh);
        assertTrue(refresh.autoRefresh());
        waitFor("courses again", () -> list.getAdapter().getItemCount() == 5);
        click(row(list, 1));
        Intent opened = shadowOf(mine).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class, classOf(opened));
        // Row index 1 must open the course with id 2.
        assertEquals(2, opened.getIntExtra("courseId", 0));
    }

    @Test
    public void positionCoursesCountAndFilter() {
        logIn("13800000001");
        PostCourseActivity post = start(PostCourseActivity.class);
        RecyclerView list = post.findViewById(R.id.recyclerview);
        waitFor("courses", () -> list.getAdapter().getItemCount() == 5);
        assertEquals("张伟", text(post, R.id.name));
        assertEquals("安全员", text(post, R.id.post));
        // Header counts: 6 courses in all, 4 required with 1 done, 2 in all_choosed_course with 1
        // done.
        assertEquals("6", text(post, R.id.all_course));
        assertEquals("4", text(post, R.id.all_required_course));
        assertEquals("1", text(post, R.id.over_required_course));
        assertEquals("2", text(post, R.id.all_choosed_course));
        assertEquals("1", text(post, R.id.over_choosed_course));
        // Each filter is asserted right after its click without waiting, so filtering works on the
        // rows already loaded and needs no request.
        click(post.findViewById(R.id.required_relat));
        assertEquals(3, list.getAdapter().getItemCount());
        click(post.findViewById(R.id.choosed_relat));
        assertEquals(2, list.getAdapter().getItemCount());
        click(post.findViewById(R.id.stuied_course));
        assertEquals(1, list.getAdapter().getItemCount());
        click(post.findViewById(R.id.all_relat));
        assertEquals(2, list.getAdapter().getItemCount());
        // The go_on button must start a screen carrying courseId 2.
        click(post.findViewById(R.id.go_on));
        assertEquals(2, shadowOf(post).getNextStartedActivity().getIntExtra("courseId", 0));
    }
}
