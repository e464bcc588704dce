/*
 * Shows a community screen with a horizontal strip of hot groups and a vertical, paged topic list
 * under four tabs. initComponent wires each list to a shared array (hot_group, topicList) and
 * initData reads the token and starts both fetches. getTopicList posts the active tab's orderStr
 * with currentPage and appends what comes back, so every reload must first clear topicList and set
 * currentPage to 1. Pull-to-refresh, load-more, EventBus String events, tab clicks and an activity
 * result all lead into getTopicList. Without a stored token, a click on any bound view opens
 * LoginActivity instead.
 */
package com.norvetor.community;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvetor.app.R;
import com.norvetor.base.BaseFragment;
import com.norvetor.base.DemoApplication;
import com.norvetor.community.bean.EntityCommunityTopic;
import com.norvetor.entity.EntityPublic;
import com.norvetor.entity.PageEntity;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.login.LoginActivity;
import com.norvetor.utils.Address;
import com.norvetor.utils.DividerItemDecoration;
import com.norvetor.utils.GlideUtil;
import com.norvetor.utils.ILog;
import com.norvetor.utils.SignUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityFragment extends BaseFragment {


    @BindView(R.id.community_search)
    RelativeLayout communitySearch;
    @BindView(R.id.hot_group_more)
    TextView hotGroupMore;
    @BindView(R.id.hot_group_ry)
    RecyclerView hotGroupRy;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.null_text)
    TextView nullText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.hot_group_ry_null)
    TextView hotGroupRyNull;
    @BindView(R.id.all_topic)
    TextView allTopic;
    @BindView(R.id.all_view)
    View allView;
    @BindView(R.id.all_relate)
    RelativeLayout allRelate;
    @BindView(R.id.mine_topic)
    TextView mineTopic;
    @BindView(R.id.mine_view)
    View mineView;
    @BindView(R.id.mine_relate)
    RelativeLayout mineRelate;
    @BindView(R.id.huifu_topic)
    TextView huifuTopic;
    @BindView(R.id.huifu_view)
    View huifuView;
    @BindView(R.id.huifu_relate)
    RelativeLayout huifuRelate;
    @BindView(R.id.aite_topic)
    TextView aiteTopic;
    @BindView(R.id.aite_view)
    View aiteView;
    @BindView(R.id.aite_relate)
    RelativeLayout aiteRelate;
    /**
     * 1-based page number sent as page.currentPage; onLoadmore raises it before a request and a
     * failed request lowers it again, but never below 1.
     */
    private int currentPage = 1;
    /**
     * Cached once in initData; onViewClicked checks only this cached value.
     */
    private String token;
    /**
     * Shared by reference with hotGroupAdapter, so addAll plus notifyDataSetChanged is enough to
     * update the strip.
     */
    private List<EntityPublic> hot_group;
    /**
     * Shared by reference with topicAdapter; each successful page is appended to it.
     */
    private List<EntityCommunityTopic> topicList;
    private TopicAdapter topicAdapter;
    private CommunityGroupAdapter communityGroupAdapter;
    private CommunityGroupAdapter hotGroupAdapter;
    /**
     * Values 1 to 4 pick orderStr time, topic, huifu or expert in getTopicList; any other value
     * sends no orderStr at all.
     */
    private int topic_type=1;//话题列表类型
    /**
     * 0 hides the aite tab; any other stored value shows it. Read only in initComponent.
     */
    private int expertIs=0;//判断是否开启了专家

    @Override
    protected void initComponent() {
        try {
            EventBus.getDefault().register(this);
            // Defaults to 0 when the key is missing, so the aite tab stays hidden unless the
            // preference was written.
            expertIs=DemoApplication.getInstance().iSharedPreferences.getInt("expertIs",0);
            if (expertIs==0){
                aiteRelate.setVisibility(View.GONE);
            }else {
                aiteRelate.setVisibility(View.VISIBLE);
            }
            hot_group = new ArrayList<>();
            LinearLayoutManager hotGroupManager = new LinearLayoutManager(getActivity());
            hotGroupManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            hotGroupRy.setLayoutManager(hotGroupManager);
            // Type 2 gives every hot group tile the hot_circle background.
            hotGroupAdapter = new CommunityGroupAdapter(getActivity(), hot_group, 2);
            hotGroupRy.setAdapter(hotGroupAdapter);

            //话题列表
            topicList = new ArrayList<>();
            LinearLayoutManager topicManager = new LinearLayoutManager(getActivity());
            topicManager.setOrientation(LinearLayoutManager.VERTICAL);
            listView.setLayoutManager(topicManager);
            // With nested scrolling off, the list does not take part in nested scrolling and moves
            // with its parent instead.
            listView.setNestedScrollingEnabled(false);

            listView.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL, R.drawable.group_divider,0));
            topicAdapter = new TopicAdapter(topicList, getActivity());
            listView.setAdapter(topicAdapter);
        } catch (Exception e) {

        }

    }

    @Override
    protected void initData() {
        token = DemoApplication.getInstance().iSharedPreferences.getString("token");
        getHotGroup();
        // Both request callbacks call cancelLoading, so whichever response arrives first closes
        // this dialog.
        showLoading(getActivity());
        getTopicList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void addListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);

        //热门小组点击
        hotGroupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), GroupDetailActivity.class);
                intent.putExtra("groupId", hot_group.get(position).getId());
                startActivity(intent);
            }
        });
        topicAdapter.setListener(new TopicAdapter.OnPariseClickListener() {
            @Override
            public void onRefreshData() {

                // A praise action in a topic row runs the same delayed full reload as
                // pull-to-refresh.
                onRefresh(refreshLayout);
            }
        });
    }
    /**
     * Every String event clears topicList and reloads it from page 1. The join/leave event also
     * schedules a full refresh 2000 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveMain(String string) {
        if (string.equals("加入或退出小组")){
            onRefresh(refreshLayout);
        }
        topicList.clear();
        currentPage = 1;
        getTopicList();
    }
    /**
     * 热门小组列表
     */
    private void getHotGroup() {
        try{
            HashMap<String, String> map = new HashMap<>();
            // The request carries only what addSign puts into the empty map; no paging or filter
            // is sent for hot groups.
            Map<String, String> param = SignUtil.getInstance().addSign(map);

            OkHttpUtils.post().params(param).url(Address.HOT_GROUP).build().execute(new PublicEntityCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    hotGroupRy.setVisibility(View.GONE);
                    hotGroupRyNull.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResponse(PublicEntity entity, int id) {
                    try{
                        cancelLoading();
                        if (entity.isSuccess()) {

                            // A null or empty hot list shows hotGroupRyNull, a placeholder whose
                            // click opens CommunitySearchActivity.
                            if (entity.getEntity().getHotList()!=null&&entity.getEntity().getHotList().size()!=0){
                                hotGroupRy.setVisibility(View.VISIBLE);
                                hotGroupRyNull.setVisibility(View.GONE);
                                // Appends, so onRefresh clears hot_group before fetching again.
                                hot_group.addAll(entity.getEntity().getHotList());
                                hotGroupAdapter.notifyDataSetChanged();
                            }else {
                                hotGroupRy.setVisibility(View.GONE);
                                hotGroupRyNull.setVisibility(View.VISIBLE);
                            }

                        } else {
                            hotGroupRy.setVisibility(View.GONE);
                            hotGroupRyNull.setVisibility(View.VISIBLE);
                        }

                    }catch (Exception e){

                    }

                }
            });

        }catch (Exception e){

        }

    }

    /**
     * Fetches page currentPage for the current tab and appends it, so a caller chooses between
     * appending (load-more) and replacing (clear topicList and set currentPage to 1 first).
     * Example: tab 2 on page 3 posts orderStr=topic and page.currentPage=3.
     */
    private void getTopicList() {
        try{
            HashMap<String, String> map = new HashMap<>();
            Map<String, String> param = SignUtil.getInstance().addSign(map);
            if (topic_type==1){
                param.put("orderStr","time");//全部话题，最新话题
            }else if (topic_type==2){
                param.put("orderStr","topic");//我的话题
            }else if (topic_type==3){//回复我的话题
                param.put("orderStr","huifu");
            }else if (topic_type==4){//专家話題
                param.put("orderStr","expert");
            }
            param.put("page.currentPage", String.valueOf(currentPage));
            ILog.i(Address.HOME_TOPIC + "?" + param + "--------------- 话题列表");

            OkHttpUtils.post().params(param).url(Address.HOME_TOPIC).build().execute(new PublicEntityCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed page is asked for again by the next load-more.
                    cancelLoading();
                    // Both finish calls are made because the request may have come from either
                    // gesture, refresh or load-more.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadmore(false);
                    if (currentPage > 1) currentPage--;
                }

                @Override
                public void onResponse(PublicEntity entity, int id) {
                    try{
                        cancelLoading();

                        if (entity.isSuccess()) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadmore(true);
                            PageEntity page = entity.getEntity().getPage();
                            // Example: with totalPageSize 3, page 3 turns off load-more and page 2
                            // leaves it on. A totalPageSize of 0 also turns it off on page 1.
                            if (currentPage >= page.getTotalPageSize()) {
                                refreshLayout.setLoadmoreFinished(true);
                            } else {
                                refreshLayout.setLoadmoreFinished(false);
                            }
                            // Only a null list shows nullText; an empty list keeps listView
                            // visible with no new rows.
                            if (entity.getEntity().getTopicList()!=null){
                                listView.setVisibility(View.VISIBLE);
                                nullText.setVisibility(View.GONE);
                                topicList.addAll(entity.getEntity().getTopicList());
                                topicAdapter.notifyDataSetChanged();
                            }else {
                                listView.setVisibility(View.GONE);
                                nullText.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // An unsuccessful response gets the same handling as a network error:
                            // empty state, both gestures marked failed, and the page step undone.
                            listView.setVisibility(View.GONE);
                            nullText.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadmore(false);
                            if (currentPage > 1) currentPage--;
                        }

                    }catch (Exception e){

                    }

                }
            });

        }catch (Exception e){

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 reloads from a cleared list, from page 1.
        if (requestCode == 1) {
            // Code 1 comes from the add_topic click. resultCode is not checked, so coming back
            // without posting also reloads.
            topicList.clear();
            currentPage = 1;
            getTopicList();
        }


    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_community;
    }

    /**
     * Every bound view, the tabs and add_topic included, needs a token; with none, any click opens
     * LoginActivity.
     */
    @OnClick({R.id.community_search, R.id.hot_group_more,R.id.all_relate,R.id.mine_relate,R.id.huifu_relate,R.id.aite_relate,R.id.hot_group_ry_null,R.id.add_topic})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        if (TextUtils.isEmpty(token)) {
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            switch (view.getId()) {
                case R.id.community_search://搜索

                    intent.setClass(getActivity(), CommunitySearchActivity.class);
                    startActivity(intent);
                    break;
                case R.id.hot_group_more://更多
                    intent.setClass(getActivity(), CommunityMoreGroupActivity.class);
                    intent.putExtra("where","home");//首页更多
                    startActivity(intent);
                    break;
                case R.id.hot_group_ry_null:
                    intent.setClass(getActivity(), CommunitySearchActivity.class);
                    startActivity(intent);
                    break;
                case R.id.add_topic://发布话题，可选小组
                    intent.setClass(getActivity(), AddTopicActivity.class);
                    // Request code 1 makes onActivityResult reload the list once AddTopicActivity
                    // returns.
                    intent.putExtra("from", "communityFragment");
                    startActivityForResult(intent, 1);
                    break;
                case R.id.all_relate://全部话题
                    // Tapping the tab that is already active returns early, with no reload and no
                    // loading dialog.
                    if (topic_type==1){
                        return;
                    }else {
                        topic_type=1;

                        // Each tab branch gives its own label the highlight colour and the others
                        // the plain one, shows only its own underline view, then reloads from page
                        // 1 behind a loading dialog.
                        allTopic.setTextColor(Color.parseColor("#3BA6F6"));
                        mineTopic.setTextColor(Color.parseColor("#444444"));
                        huifuTopic.setTextColor(Color.parseColor("#444444"));
                        aiteTopic.setTextColor(Color.parseColor("#444444"));
                        allView.setVisibility(View.VISIBLE);
                        mineView.setVisibility(View.GONE);
                        huifuView.setVisibility(View.GONE);
                        aiteView.setVisibility(View.GONE);

                        topicList.clear();
                        currentPage = 1;
                        showLoading(getActivity());
                        getTopicList();

                    }

                    break;
                case R.id.mine_relate://我的话题
                    if (topic_type==2){

                        return;
                    }else {
                        // Same steps as the all tab; topic_type 2 sends orderStr=topic.
                        topic_type=2;

                        allTopic.setTextColor(Color.parseColor("#444444"));
                        mineTopic.setTextColor(Color.parseColor("#3BA6F6"));
                        huifuTopic.setTextColor(Color.parseColor("#444444"));
                        aiteTopic.setTextColor(Color.parseColor("#444444"));
                        allView.setVisibility(View.GONE);
                        mineView.setVisibility(View.VISIBLE);
                        huifuView.setVisibility(View.GONE);
                        aiteView.setVisibility(View.GONE);
                        topicList.clear();
                        currentPage = 1;
                        showLoading(getActivity());
                        getTopicList();
                    }

                    break;
                case R.id.huifu_relate://回复我的话题
                    if (topic_type==3){

                        return;
                    }else {
                        // Same steps; topic_type 3 sends orderStr=huifu.
                        topic_type=3;

                        allTopic.setTextColor(Color.parseColor("#444444"));
                        mineTopic.setTextColor(Color.parseColor("#444444"));
                        huifuTopic.setTextColor(Color.parseColor("#3BA6F6"));
                        aiteTopic.setTextColor(Color.parseColor("#444444"));
                        allView.setVisibility(View.GONE);
                        mineView.setVisibility(View.GONE);
                        huifuView.setVisibility(View.VISIBLE);
                        aiteView.setVisibility(View.GONE);
                        topicList.clear();
                        currentPage = 1;
                        showLoading(getActivity());
                        getTopicList();
                    }

                    break;
                case R.id.aite_relate://@我的话题
                    if (topic_type==4){

                        return;
                    }else {
                        // This tab can be reached only when expertIs is non-zero; topic_type 4
                        // sends orderStr=expert.
                        topic_type=4;

                        allTopic.setTextColor(Color.parseColor("#444444"));
                        mineTopic.setTextColor(Color.parseColor("#444444"));
                        huifuTopic.setTextColor(Color.parseColor("#444444"));
                        aiteTopic.setTextColor(Color.parseColor("#3BA6F6"));
                        allView.setVisibility(View.GONE);
                        mineView.setVisibility(View.GONE);
                        huifuView.setVisibility(View.GONE);
                        aiteView.setVisibility(View.VISIBLE);
                        topicList.clear();
                        currentPage = 1;
                        showLoading(getActivity());
                        getTopicList();
                    }

                    break;
            }
        }

    }

    /**
     * Waits 2000 ms on the refresh layout's view, then resets to page 1, clears both lists and
     * notifies both adapters so old rows disappear at once, and fetches topics and hot groups
     * again. getTopicList's finishRefresh closes the refresh indicator.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPage = 1;
                topicList.clear();
                hot_group.clear();
                topicAdapter.notifyDataSetChanged();
                hotGroupAdapter.notifyDataSetChanged();
                getTopicList();
                getHotGroup();

            }
        }, 2000);
    }

    /**
     * Raises currentPage before fetching so the request asks for the next page, and getTopicList
     * rolls it back on failure. Example: after page 1, load-more asks for page 2 and appends its
     * rows.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        super.onLoadmore(refreshLayout);
        currentPage++;
        getTopicList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus keeps registered subscribers, so this must pair with the register in
        // initComponent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Turns a shared group list into circular tiles. Type 1 uses the mine_circle background and
     * type 2 hot_circle; any other type keeps the layout's own background.
     */
    public class CommunityGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<EntityPublic> mList;
        private int type;
        //type=1我的小组，type=2热门小组

        //为item绑定监听器
        public void setOnItemClickListener(OnItemClickListener l) {

            // Must be set before rows bind, because onBindViewHolder attaches a click handler only
            // if a listener exists at bind time.
            this.mOnItemClickListener = l;
        }

        OnItemClickListener mOnItemClickListener;


        public CommunityGroupAdapter(Context context, List<EntityPublic> list, int type) {
            this.mContext = context;
            this.mList = list;
            this.type = type;
        }

        @Override
        public int getItemCount() {
            // Reads the caller's live list, so changes show once the caller notifies.
            return mList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MyHolder holder = new MyHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.item_community_group, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {

            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Passes the position captured at bind time to the listener.
                        mOnItemClickListener.onItemClick(position);
                    }
                });

            }
            if (type == 1) {
                ((MyHolder) holder).relativeLayout.setBackgroundResource(R.drawable.mine_circle);
            } else if (type == 2) {
                ((MyHolder) holder).relativeLayout.setBackgroundResource(R.drawable.hot_circle);

            }
            // The image address is the item's imageUrl appended to Address.IMAGE_NET, loaded as a
            // circle.
            GlideUtil.loadCircleHeadImage(mContext, Address.IMAGE_NET + mList.get(position).getImageUrl(), ((MyHolder) holder).img);
            ((MyHolder) holder).title.setText(mList.get(position).getName());
        }

        /**
         * Holds the name, image and background container views, looked up once for each inflated
         * row.
         */
        class MyHolder extends RecyclerView.ViewHolder {
            private TextView title;
            private ImageView img;
            private RelativeLayout relativeLayout;

            public MyHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.group_name);
                relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relate_circle);
                img = (ImageView) itemView.findViewById(R.id.img);

            }
        }
    }

}
