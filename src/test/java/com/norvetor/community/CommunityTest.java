/*
 * Tests the community tab and the group and topic screens behind it, for a guest, ordinary users
 * and the account shown the aite_relate filter. communityTab opens the tab and waits for its first
 * topics, tab scopes view lookups to the tab's fragment, and count reads its list size.
 * Publishing, joining, liking and commenting are each checked on the screen that acts, then on the
 * screens that must reload. Results are handed back through the shadowed activities. MediaProvider
 * answers the picture picked while adding a topic.
 */
package com.norvetor.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norvetor.AppTestCase;
import com.norvetor.app.MainActivity;
import com.norvetor.app.R;
import com.norvetor.login.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;

public class CommunityTest extends AppTestCase {

    /** The start screen on its community tab. */
    private MainActivity communityTab() {
        MainActivity main = home();
        click(main.findViewById(R.id.comm_button));
        // Fragment 4 is the community tab. The wait holds until that fragment exists, has a view
        // and lists at least one topic. The checks are ordered so none of them throws while an
        // earlier one is still unmet.
        waitFor("topics", () -> main.controller.getFragment(4) != null && tab(main) != null && count(main) > 0);
        return main;
    }

    /** The community tab's view: home's views share some of its ids. */
    private static View tab(MainActivity main) {
        // Callers need the fragment to exist already; communityTab waits for that before any test
        // uses this.
        return main.controller.getFragment(4).getView();
    }

    private static int count(MainActivity main) {
        // Reads the size of the topic list inside the tab, so the tab must already have a view.
        return ((RecyclerView) tab(main).findViewById(R.id.list_view)).getAdapter().getItemCount();
    }

    @Test
    public void communityTabListsHotGroupsAndTopicTabs() {
        MainActivity guest = communityTab();
        // As a guest, three hot groups show, and asking for more groups sends the guest to login
        // instead.
        RecyclerView hot = guest.findViewById(R.id.hot_group_ry);
        waitFor("hot groups", () -> hot.getAdapter().getItemCount() == 3);
        click(guest.findViewById(R.id.hot_group_more));
        assertEquals(LoginActivity.class, classOf(shadowOf(guest).getNextStartedActivity()));

        logIn("13800000001");
        MainActivity main = communityTab();
        // For this account the aite_relate filter is hidden. Loading more then grows the first 5
        // topics.
        assertEquals(View.GONE, main.findViewById(R.id.aite_relate).getVisibility());
        waitFor("first page", () -> count(main) == 5);
        ((SmartRefreshLayout) tab(main).findViewById(R.id.refreshLayout)).autoLoadmore();
        waitFor("second page", () -> count(main) > 5);
        // The mine_relate filter shows 3 topics and the huifu_relate filter 1.
        click(main.findViewById(R.id.mine_relate));
        waitFor("mine", () -> count(main) == 3);
        click(main.findViewById(R.id.huifu_relate));
        waitFor("replies", () -> count(main) == 1);
        assertEquals("如何做好班前安全讲话", text(row(tab(main).findViewById(R.id.list_view), 0), R.id.topic_title));

        logIn("13800000002");
        MainActivity expert = communityTab();
        // For the second account the aite_relate filter appears. Its list holds one or two rows,
        // and the last row carries the expected question title.
        assertEquals(View.VISIBLE, expert.findViewById(R.id.aite_relate).getVisibility());
        click(expert.findViewById(R.id.aite_relate));
        waitFor("asked", () -> count(expert) > 0 && count(expert) < 3);
        RecyclerView asked = tab(expert).findViewById(R.id.list_view);
        assertEquals("有限空间作业审批流程请教", text(row(asked, count(expert) - 1), R.id.topic_title));
    }

    @Test
    public void groupsOpenListAndSearch() {
        logIn("13800000001");
        MainActivity main = communityTab();
        RecyclerView hot = main.findViewById(R.id.hot_group_ry);
        click(row(hot, 0));
        Intent opened = shadowOf(main).getNextStartedActivity();
        GroupDetailActivity group = start(GroupDetailActivity.class, opened);
        RecyclerView topics = group.findViewById(R.id.list_view);
        waitFor("group topics", () -> topics.getAdapter().getItemCount() > 0);
        // The group screen shows the same name as the hot-group row that opened it.
        assertEquals(text(row(hot, 0), R.id.group_name), text(group, R.id.group_name));

        click(main.findViewById(R.id.hot_group_more));
        CommunityMoreGroupActivity more = next(main, CommunityMoreGroupActivity.class);
        ListView groups = more.findViewById(R.id.list_view);
        waitFor("groups", () -> groups.getAdapter().getCount() == 3);
        // Position 2 in the list of 3 groups must open the group with id 3.
        groups.performItemClick(null, 2, 2);
        assertEquals(3, shadowOf(more).getNextStartedActivity().getIntExtra("groupId", 0));

        click(main.findViewById(R.id.community_search));
        CommunitySearchActivity search = next(main, CommunitySearchActivity.class);
        type(search, R.id.search_edit, "消防");
        click(search.findViewById(R.id.search_button));
        ListView results = search.findViewById(R.id.list_view);
        waitFor("results", () -> results.getAdapter().getCount() > 0);
        // Search results are compared as text: the group entry must match exactly, and a topic
        // entry need only contain its title.
        assertEquals("小组：消防知识分享", results.getAdapter().getItem(0));
        assertTrue(results.getAdapter().getItem(1).toString().contains("消防通道被占用怎么处理"));
    }

    @Test
    public void topicDetailAndLikeReloadTheTab() {
        logIn("13800000005");
        MainActivity main = communityTab();
        RecyclerView list = tab(main).findViewById(R.id.list_view);
        // The list shows the like count with a prefix, while the detail shows the bare number; the
        // two must agree.
        String likes = text(row(list, 0), R.id.zan_count);
        SmartRefreshLayout refresh = tab(main).findViewById(R.id.refreshLayout);
        offline(refresh::autoLoadmore);
        refresh.autoLoadmore();
        waitFor("second page", () -> count(main) > 5);
        click(row(list, 0));
        TopicDetailAcivity detail = next(main, TopicDetailAcivity.class);
        waitFor("topic", () -> text(detail, R.id.topic_title).equals(text(row(list, 0), R.id.topic_title)));
        int before = Integer.parseInt(text(detail, R.id.zan_count));
        assertEquals("赞 " + before, likes);
        click(detail.findViewById(R.id.topic_zan));
        waitFor("liked", () -> text(detail, R.id.zan_count).equals(String.valueOf(before + 1)));
        waitFor("tab reloaded", () -> text(row(list, 0), R.id.zan_count).equals("赞 " + (before + 1)));
        // Liking makes the tab reload from its first page, so the more than 5 rows loaded before
        // drop back to 5.
        assertEquals(5, count(main));

        click(detail.findViewById(R.id.topic_share));
        Intent share = shadowOf(detail).getNextStartedActivity();
        // Sharing starts a chooser whose wrapped intent must be a send.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    /** Answers the picked picture as the platform's media store would: its file path and its bytes. */
    public static class MediaProvider extends ContentProvider {
        /**
         * The file to serve. It must be set before the provider is queried or opened, and, being
         * static, it is shared by every instance.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets one row whose DATA column holds the file's absolute path, whatever
            // the URI, projection or selection.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture.getAbsolutePath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The file is opened read-only, whatever mode is asked for.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert returns no URI, and delete and update report no rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void publishATopicWithAPictureFromAGroup() {
        logIn("13800000004");
        GroupDetailActivity group = start(GroupDetailActivity.class, new Intent().putExtra("groupId", 2));
        RecyclerView topics = group.findViewById(R.id.list_view);
        // Group 2 starts with 2 topics, and its post_topic button opens the add screen with the
        // group's name filled in.
        waitFor("group", () -> topics.getAdapter().getItemCount() == 2);
        click(group.findViewById(R.id.post_topic));
        Intent addIntent = shadowOf(group).getNextStartedActivity();
        AddTopicActivity add = start(AddTopicActivity.class, addIntent);
        assertEquals("消防知识分享", text(add, R.id.group_name));

        click(add.findViewById(R.id.publish));
        // A missing title is refused at once, so the toast is read without waiting. An empty body
        // is refused next.
        assertEquals("请输入标题", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_new_title, "灭火毯的正确用法");
        click(add.findViewById(R.id.publish));
        waitForToast("内容不能为空～");

        // The body is the first child of the rich editor.
        EditText body = (EditText) ((ViewGroup) add.findViewById(R.id.rich_editor)).getChildAt(0);
        body.setText("先拉出再覆盖火源。");
        // The provider's file is set before the provider is registered under the authority media,
        // so the content URI picked below resolves to that file. The storage permission is granted
        // before the picture button is pressed.
        MediaProvider.picture = new File("stubs/backend/files/avatar.png");
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(add.findViewById(R.id.add_pic));
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/9")));

        click(add.findViewById(R.id.zhuanjia));
        ZhuanJiaActivity experts = next(add, ZhuanJiaActivity.class);
        RecyclerView expertList = experts.findViewById(R.id.list_view);
        SmartRefreshLayout refresh = experts.findViewById(R.id.refreshLayout);
        row(expertList, 0);
        // After an offline refresh, the real one leaves a single entry in the ZhuanJiaActivity
        // list. Clicking that entry closes the screen with result 2.
        offline(refresh::autoRefresh);
        assertTrue(refresh.autoRefresh());
        View onlyExpert = row(expertList, 0);
        assertEquals(1, expertList.getAdapter().getItemCount());
        click(onlyExpert);
        assertEquals(2, shadowOf(experts).getResultCode());
        // That result is handed back by hand, with an intent naming the ZhuanJiaActivity screen,
        // and the chosen name then shows on the zhuanjia button.
        shadowOf(add).receiveResult(new Intent(add, ZhuanJiaActivity.class), 2, shadowOf(experts).getResultIntent());
        assertEquals("李娜", text(add, R.id.zhuanjia));

        click(add.findViewById(R.id.publish));
        waitFor("published", add::isFinishing);
        assertEquals(2, shadowOf(add).getResultCode());
        shadowOf(group).receiveResult(addIntent, 2, shadowOf(add).getResultIntent());
        // The published result makes the group reload: 2 topics become 3, with the new one at the
        // top.
        waitFor("group reloaded", () -> topics.getAdapter().getItemCount() == 3);
        assertEquals("灭火毯的正确用法", text(row(topics, 0), R.id.topic_title));

        MainActivity main = communityTab();
        // The new topic also heads the community tab's list.
        assertEquals("灭火毯的正确用法", text(row(tab(main).findViewById(R.id.list_view), 0), R.id.topic_title));
    }

    @Test
    public void publishFromTheTabIntoAChosenGroup() {
        logIn("13800000002");
        MainActivity main = communityTab();
        click(tab(main).findViewById(R.id.add_topic));
        Intent addIntent = shadowOf(main).getNextStartedActivity();
        AddTopicActivity add = start(AddTopicActivity.class, addIntent);
        // Started from the tab, the add screen has no group chosen yet.
        assertEquals("请选择", text(add, R.id.group_name));
        click(add.findViewById(R.id.choose_group));
        CommunityMoreGroupActivity mine = next(add, CommunityMoreGroupActivity.class);
        ListView groups = mine.findViewById(R.id.list_view);
        waitFor("my groups", () -> groups.getAdapter().getCount() == 2);
        // Picking position 1 of the account's 2 groups fills the name at once, without any result
        // handling. That group is group 3, where the topic is found later.
        groups.performItemClick(null, 1, 1);
        assertEquals("电气技术小组", text(add, R.id.group_name));
        type(add, R.id.et_new_title, "绝缘手套的检验周期");
        ((EditText) ((ViewGroup) add.findViewById(R.id.rich_editor)).getChildAt(0)).setText("每六个月做一次耐压试验。");
        // Publishing offline must not close the screen; the retry that follows does.
        offline(() -> click(add.findViewById(R.id.publish)));
        assertFalse(add.isFinishing());
        click(add.findViewById(R.id.publish));
        waitFor("published", add::isFinishing);
        shadowOf(main).receiveResult(addIntent, 2, shadowOf(add).getResultIntent());
        waitFor("tab reloaded", () -> text(row(tab(main).findViewById(R.id.list_view), 0), R.id.topic_title).equals("绝缘手套的检验周期"));
        GroupDetailActivity group = start(GroupDetailActivity.class, new Intent().putExtra("groupId", 3));
        waitFor("in the group", () -> text(row(group.findViewById(R.id.list_view), 0), R.id.topic_title).equals("绝缘手套的检验周期"));
    }

    /**
     * Opens the account's groups with type "mine" and returns their count once at least one has
     * loaded. With no groups, the wait can never be met.
     */
    private static int myGroups() {
        ListView groups = start(CommunityMoreGroupActivity.class, new Intent().putExtra("type", "mine")).findViewById(R.id.list_view);
        waitFor("my groups", () -> groups.getAdapter().getCount() > 0);
        return groups.getAdapter().getCount();
    }

    @Test
    public void joinAndLeaveAGroup() {
        logIn("13800000001");
        assertEquals(2, myGroups());
        GroupDetailActivity group = start(GroupDetailActivity.class, new Intent().putExtra("groupId", 3));
        TextView join = group.findViewById(R.id.join_group);
        // The label is compared by content because the view holds a CharSequence. Joining and
        // leaving move the group count from 2 to 3 and back to 2.
        waitFor("not a member", () -> "加入小组".contentEquals(join.getText()));
        click(join);
        waitFor("joined", () -> "退出小组".contentEquals(join.getText()));
        assertEquals(3, myGroups());
        click(join);
        waitFor("left", () -> "加入小组".contentEquals(join.getText()));
        assertEquals(2, myGroups());
    }

    @Test
    public void commentOnATopicReachesItsAuthor() {
        logIn("13800000005");
        TopicDetailAcivity detail = start(TopicDetailAcivity.class, new Intent().putExtra("topicId", 4));
        waitFor("topic", () -> text(detail, R.id.comment_num).equals("评论(0)"));
        EditText edit = detail.findViewById(R.id.comment_edit);
        // Sending from an empty box is refused with a toast that is read at once.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        edit.setText("接地电阻要定期测量。");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A sent comment raises the count from 0 to 1 and empties the box. It then appears first
        // in the comment list as text ending with a full-width colon and the comment.
        waitFor("commented", () -> text(detail, R.id.comment_num).equals("评论(1)"));
        assertEquals("", edit.getText().toString());
        assertTrue(((ListView) detail.findViewById(R.id.comment_listview)).getAdapter().getItem(0).toString().endsWith("：接地电阻要定期测量。"));
        int views = Integer.parseInt(text(detail, R.id.browse_count));
        ((SmartRefreshLayout) detail.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor("reloaded", () -> text(detail, R.id.browse_count).equals(String.valueOf(views + 1)));

        logIn("13800000002");
        MainActivity author = communityTab();
        // Signed in as the topic's author, the huifu_relate filter must list the commented topic
        // first.
        click(author.findViewById(R.id.huifu_relate));
        RecyclerView replies = tab(author).findViewById(R.id.list_view);
        waitFor("replies", () -> replies.getAdapter().getItemCount() > 0 && text(row(replies, 0), R.id.topic_title).equals("配电箱接地检查要点"));
    }
}
