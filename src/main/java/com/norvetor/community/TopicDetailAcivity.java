/*
 * Shows one community topic, fetched by the id from the launching intent, and lets the user reload
 * it, like it, share it and comment on it. initComponent reads topicId and attaches an empty
 * string adapter to the comment list. initData posts a signed request and, on success, keeps the
 * returned topic and fills the header, the WebView body and the adapter from it. Pull-to-refresh,
 * a successful comment and a successful like all call initData again, so each change appears by
 * refetching the whole topic rather than by editing views locally. Like and share do nothing until
 * a first load has set topic.
 */
package com.norvetor.community;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvetor.app.R;
import com.norvetor.base.BaseActivity;
import com.norvetor.community.bean.EntityCommunityTopic;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.utils.Address;
import com.norvetor.utils.GlideUtil;
import com.norvetor.utils.ILog;
import com.norvetor.utils.IToast;
import com.norvetor.utils.SignUtil;
import com.norvetor.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebView;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 话题详情: the topic (topicId) with its author, views, likes, body and comments; it can be liked,
 * shared and commented on, and the pull reloads it.
 */
public class TopicDetailAcivity extends BaseActivity {

    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.topic_title)
    TextView topicTitle;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.publisher_name)
    TextView publisherName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.browse_count)
    TextView browseCount;
    @BindView(R.id.zan_count)
    TextView zanCount;
    @BindView(R.id.topic_content)
    WebView topicContent;
    @BindView(R.id.comment_listview)
    NoScrollListView commentListview;
    @BindView(R.id.null_text)
    TextView nullText;
    @BindView(R.id.comment_edit)
    EditText commentEdit;
    @BindView(R.id.comment_num)
    TextView commentNum;
    @BindView(R.id.loading)
    TextView loading;
    @BindView(R.id.topic_zan)
    ImageView topicZan;
    @BindView(R.id.topic_share)
    ImageView topicShare;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Sent with every request; it is 0 when the intent carries no topicId extra, and nothing here
     * changes it after initComponent.
     */
    private int topicId;
    /**
     * Last topic from a successful load; it stays null until then, and that null is what makes the
     * like and share taps do nothing.
     */
    private EntityCommunityTopic topic;
    /**
     * One "name：content" line per comment; each successful load clears it and refills it, so
     * reloading never duplicates lines.
     */
    private ArrayAdapter<String> comments;

    @Override
    protected int initContentView() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void initComponent() {
        titleText.setText("话题详情");
        // getIntExtra falls back to 0 when the extra is missing, so the request then asks for
        // topic 0.
        topicId = getIntent().getIntExtra("topicId", 0);
        // ArrayAdapter's add and clear notify the list view by default, so later loads need no
        // explicit notify call.
        comments = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        commentListview.setAdapter(comments);
    }

    /**
     * Serves both the first load and every reload; each call builds a fresh signed map, so no
     * parameter carries over from an earlier call.
     */
    @Override
    protected void initData() {
        Map<String, String> map = SignUtil.getInstance().addSign(new HashMap<String, String>());
        map.put("topicId", String.valueOf(topicId));
        // Only a trace: the map's toString is appended to the URL here, while the real parameters
        // go in the POST form body.
        ILog.i(Address.TOPIC_DETAIL + "?" + map + "--------------- 话题详情");
        OkHttpUtils.post().params(map).url(Address.TOPIC_DETAIL).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity response, int id) {
                // The loading label and the spinner are cleared before the success check, so they
                // also stop when the answer is rejected.
                loading.setVisibility(View.GONE);
                refreshLayout.finishRefresh(true);
                // On a rejected answer only the server's message is shown, and the views keep
                // whatever an earlier load put there.
                if (!response.isSuccess()) {
                    IToast.makeText(TopicDetailAcivity.this, response.getMessage());
                    return;
                }
                topic = response.getEntity().getTopic();
                topicTitle.setText(topic.getTitle());
                publisherName.setText(topic.getUserName());
                GlideUtil.loadCircleHeadImage(TopicDetailAcivity.this, Address.IMAGE_NET + topic.getAvatar(), head);
                time.setText(topic.getCreateTime());
                browseCount.setText(String.valueOf(topic.getBrowseCount()));
                zanCount.setText(String.valueOf(topic.getPraiseCount()));
                // The body is HTML rendered with Address.HOST as its base, so relative links and
                // image paths inside it resolve against that host.
                topicContent.loadDataWithBaseURL(Address.HOST, topic.getContent(), "text/html", "utf-8", null);
                // Clearing first makes each reload replace the list instead of appending to it.
                comments.clear();
                for (EntityCommunityTopic comment : topic.getCommentList()) {
                    comments.add(comment.getUserName() + "：" + comment.getContent());
                }
                // The count is the size of the returned list, not the topic's commentCount field;
                // three comments show 评论(3).
                commentNum.setText("评论(" + topic.getCommentList().size() + ")");
                // The empty-state text shows only when the returned list had no comments.
                nullText.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure hides the label and ends the refresh as failed, and every
                // other view keeps its earlier content.
                loading.setVisibility(View.GONE);
                refreshLayout.finishRefresh(false);
            }
        });
    }

    @Override
    protected void addListener() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pulling down just re-runs initData, whose callbacks end the spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        commentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action posts a comment; returning false hands any other
                // action back to the default handling.
                if (actionId != EditorInfo.IME_ACTION_SEND) {
                    return false;
                }
                sendComment();
                return true;
            }
        });
    }

    //发表评论
    private void sendComment() {
        // Trimming makes a comment of only spaces count as empty, so it is refused with a toast
        // before any request is made.
        String content = commentEdit.getText().toString().trim();
        if (content.isEmpty()) {
            IToast.makeText(this, "请输入评论内容");
            return;
        }
        Map<String, String> map = SignUtil.getInstance().addSign(new HashMap<String, String>());
        map.put("topicId", String.valueOf(topicId));
        map.put("content", content);
        ILog.i(Address.TOPIC_COMMENT + "?" + map + "--------------- 评论话题");
        OkHttpUtils.post().params(map).url(Address.TOPIC_COMMENT).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity response, int id) {
                // On success the box is emptied and the whole topic reloads, and that reload is
                // how the new comment reaches the list and the count.
                if (response.isSuccess()) {
                    commentEdit.setText("");
                    initData();
                } else {
                    IToast.makeText(TopicDetailAcivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @OnClick({R.id.topic_zan, R.id.topic_share})
    public void onViewClicked(View view) {
        if (topic == null) {
            return;
        }
        // Sharing needs no request: it sends plain text holding the title and a link built from
        // HOST, "topic/" and the topic's id, and a chooser lets the user pick the app.
        if (view.getId() == R.id.topic_share) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, topic.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, topic.getTitle() + "\n" + Address.HOST + "topic/" + topic.getId());
            startActivity(Intent.createChooser(send, "分享话题"));
            return;
        }
        // Any other id reaching this line is the like icon, which posts a like for topicId.
        Map<String, String> map = SignUtil.getInstance().addSign(new HashMap<String, String>());
        map.put("topicId", String.valueOf(topicId));
        OkHttpUtils.post().params(map).url(Address.TOPIC_PRAISE).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity response, int id) {
                if (response.isSuccess()) {
                    // Subscribers to String events on the default EventBus receive this text, and
                    // the page then reloads to show the new like count.
                    EventBus.getDefault().post("话题点赞成功");
                    initData();
                } else {
                    IToast.makeText(TopicDetailAcivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }
}
