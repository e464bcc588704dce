/*
 * Drives the letters screen under Robolectric. A guest start is turned away with a toast, and a
 * signed-in user pages through letters. Reading them clears the home badge, and an opened push
 * notification starts the letters screen. Each check waits on a list count or a visibility,
 * because the screens fill in only after starting.
 */
package com.norvetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvetor.AppTestCase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MessageTest extends AppTestCase {

    @Test
    public void lettersListAndPageUntilTheLast() {
        start(MessageActivity.class);
        waitForToast("请先登录");

        logIn("13800000004");
        MessageActivity messages = start(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.list_view);
        waitFor("first page", () -> list.getAdapter().getItemCount() == 5);
        assertEquals("您的积分已到账。", ((TextView) row(list, 0).findViewById(R.id.message_content)).getText().toString());
        SmartRefreshLayout refresh = messages.findViewById(R.id.refreshLayout);
        // The first load-more runs offline and so adds no rows. The next call must ask for the
        // same page again, taking the list from 5 to 7 letters.
        offline(refresh::autoLoadmore);
        refresh.autoLoadmore();
        pass(3);
        waitFor("second page", () -> list.getAdapter().getItemCount() == 7);
        // Once the last page has arrived, the layout refuses another load-more and returns false.
        assertFalse(refresh.autoLoadmore());
    }

    @Test
    public void readingTheLettersHidesTheHomeBadge() {
        logIn("13800000005");
        MainActivity main = home();
        View badge = main.findViewById(R.id.message_count);
        waitFor("badge shown", () -> badge.getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.home_message));
        MessageActivity messages = next(main, MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.list_view);
        waitFor("letters", () -> list.getAdapter().getItemCount() == 1);
        // The badge is expected gone only after the shown screen has passed through pause and
        // resume, not while the letters list is merely open.
        shown.pause().resume();
        waitFor("badge hidden", () -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void anOpenedNotificationOpensTheLetters() {
        // A broadcast in the push library's receive action, marked as an opened notification, must
        // lead to the letters screen being the next one started.
        Intent push = new Intent("com.alibaba.sdk.android.push.RECEIVE").setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("event", "notification_opened").putExtra("title", "新消息").putExtra("summary", "您有一条系统通知");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        pass(1);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageActivity.class, classOf(opened));
    }
}
