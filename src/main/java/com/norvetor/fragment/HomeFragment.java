/*
 * Builds the home screen from one signed POST to the home endpoint: a rotating image banner, a
 * two-column course grid, a horizontal row of sign-up items and a vertical article list, plus an
 * unread-message marker filled by a second request. initComponent wires each RecyclerView to an
 * adapter over a list field, and getList later refills those same lists in place and notifies the
 * adapters. onResume rereads the stored token and the unread count each time the screen returns.
 * onViewClicked sends every tap to login while that token is empty, and otherwise to the screen
 * for the tapped view. Pull-to-refresh repeats the home request after a delay, while load-more
 * only closes its spinner.
 */
package com.norvetor.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvetor.adapter.HomeCourseAdapter;
import com.norvetor.adapter.HomeInforAdapter;
import com.norvetor.adapter.HomeZhuantiSignUpAdapter;
import com.norvetor.app.AllManTrainActivity;
import com.norvetor.app.EveryExamActivity;
import com.norvetor.app.ExamListActivity;
import com.norvetor.app.HomeSearchActivity;
import com.norvetor.app.InformationActivity;
import com.norvetor.app.MainActivity;
import com.norvetor.app.MessageActivity;
import com.norvetor.app.MineWenKuActivity;
import com.norvetor.app.R;
import com.norvetor.app.ActivitySignUpListActivity;
import com.norvetor.base.BaseFragment;
import com.norvetor.base.DemoApplication;
import com.norvetor.entity.EntityPublic;
import com.norvetor.entity.HomeInfoEntity;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.entity.TaskEntity;
import com.norvetor.login.LoginActivity;
import com.norvetor.utils.Address;
import com.norvetor.utils.CheckPermissionUtils;
import com.norvetor.utils.DividerItemDecoration;
import com.norvetor.utils.ILog;
import com.norvetor.utils.SignUtil;
import com.norvetor.zxing.commom.CaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.Call;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.edit_text)
    TextView editText;
    @BindView(R.id.img_sao_code)
    ImageView imgSaoCode;
    @BindView(R.id.message_count)
    ImageView messageCount;
    @BindView(R.id.home_message)
    RelativeLayout homeMessage;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.zhuanti_sign_up)
    LinearLayout zhuantiSignUp;
    @BindView(R.id.open_course)
    LinearLayout openCourse;
    @BindView(R.id.score_rank)
    LinearLayout scoreRank;
    @BindView(R.id.more_course)
    TextView moreCourse;
    @BindView(R.id.course_recyclerview)
    RecyclerView courseRecyclerview;
    @BindView(R.id.more_sign_up)
    TextView moreSignUp;
    @BindView(R.id.zhuanti)
    LinearLayout zhuanti;
    @BindView(R.id.signup_recyclerview)
    RecyclerView signupRecyclerview;
    @BindView(R.id.more_zixun)
    TextView moreZixun;
    @BindView(R.id.infor_recyclerview)
    RecyclerView inforRecyclerview;
    @BindView(R.id.everyday_exam)
    LinearLayout everydayExam;
    @BindView(R.id.over_status)
    TextView overStatus;
    @BindView(R.id.all_men)
    LinearLayout allMen;
    private HomeCourseAdapter courseAdapter;
    private HomeInforAdapter inforAdapter;
    /**
     * The four lists are created once and handed to the adapters in initComponent, so they must be
     * changed in place with clear and addAll; assigning a new list would leave an adapter showing
     * the old one.
     */
    private List<EntityPublic> courseList = new ArrayList<>();
    private List<HomeInfoEntity> inforList = new ArrayList<>();
    private List<TaskEntity> signupList = new ArrayList<>();
    private List<EntityPublic> bannerList = new ArrayList<>();

    private HomeZhuantiSignUpAdapter homeZhuantiSignUpAdapter;
    /**
     * Read from shared preferences in onResume. Null or empty means no login, and onViewClicked
     * then opens LoginActivity for every tap.
     */
    private String token;

    private MainActivity mainActivity;
    private String type;

    /**
     * Holds the last successful home payload. It is set in getList's callback, whose parameter of
     * the same name hides this field, hence HomeFragment.this.entity there.
     */
    EntityPublic entity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes MainActivity the only usable host; any other context throws
        // ClassCastException on attach. The reference is needed for the more-courses tap, which
        // drives MainActivity's own button and fragment controller.
        mainActivity = (MainActivity) context;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_home;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereading the token here means a login done on another screen takes effect when the user
        // comes back. The unread marker is refreshed on every resume, not only at creation.
        token = DemoApplication.getInstance().iSharedPreferences.getString("token");
        editText.setHint("");
        getNum();
    }

    @Override
    protected void initComponent() {
        courseAdapter = new HomeCourseAdapter(courseList, getActivity());
        // Two columns, so four courses fill two rows.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        courseRecyclerview.setLayoutManager(manager);
        // Nested scrolling is turned off on all three lists, so the enclosing scroll container
        // moves them as one page.
        courseRecyclerview.setNestedScrollingEnabled(false);
        courseRecyclerview.setAdapter(courseAdapter);

        inforAdapter = new HomeInforAdapter(inforList, getActivity());
        LinearLayoutManager inforManager = new LinearLayoutManager(getActivity());
        inforManager.setOrientation(LinearLayoutManager.VERTICAL);
        inforRecyclerview.setLayoutManager(inforManager);
        inforRecyclerview.setNestedScrollingEnabled(false);
        inforRecyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.group_divider, 0));
        inforRecyclerview.setAdapter(inforAdapter);

        homeZhuantiSignUpAdapter = new HomeZhuantiSignUpAdapter(signupList, getActivity());
        LinearLayoutManager signupManager = new LinearLayoutManager(getActivity());
        // Horizontal, so sign-up items scroll sideways within a single row.
        signupManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        signupRecyclerview.setLayoutManager(signupManager);
        signupRecyclerview.setNestedScrollingEnabled(false);
        signupRecyclerview.setAdapter(homeZhuantiSignUpAdapter);
    }

    @Override
    protected void initData() {
        // getList empties the lists again when its answer comes.
        bannerList.clear();
        courseList.clear();
        signupList.clear();
        inforList.clear();
        getList();

    }

    /**
     * Sends a signed request that carries no fields of its own; the parameters are whatever
     * addSign returns for an empty map.
     */
    private void getNum() {
        try {
            HashMap<String, String> map = new HashMap<>();
            Map<String, String> example = SignUtil.getInstance().addSign(map);
            ILog.i(Address.UNREAD_NUM + "?" + example + "--------------- 首页消息数量");
            OkHttpUtils.post().params(example).url(Address.UNREAD_NUM).
                    build().execute(new PublicEntityCallback() {
                @Override
                public void onResponse(PublicEntity entity, int i) {
                    try {
                        if (entity.isSuccess()) {
                            // Only the exact string "0" hides the marker, while "3" or "12" show
                            // it, and a failed answer hides it too. If the count or the entity is
                            // null, equals throws, the catch swallows it and the marker keeps its
                            // previous state; onError also leaves it unchanged.
                            if (entity.getEntity().getUnReadNum().equals("0")) {
                                messageCount.setVisibility(View.GONE);
                            } else {
                                messageCount.setVisibility(View.VISIBLE);
                            }
                        } else {
                            messageCount.setVisibility(View.GONE);

                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {

                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only while the fragment is started; onStop pauses it again.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * On success, empties the backing lists, then fills each with its returned section and notifies
     * its adapter. All sections share one try block: if one getter returns null, addAll throws and
     * the later sections stay empty.
     */
    private void getList() {
        try {
            HashMap<String, String> map = new HashMap<>();
            Map<String, String> example = SignUtil.getInstance().addSign(map);
            ILog.i(Address.HOME_INDEX + "?" + example + "--------------- 首页");
            OkHttpUtils.post().params(example).url(Address.HOME_INDEX).build().execute(new PublicEntityCallback() {
                @Override
                public void onResponse(PublicEntity entity, int i) {
                    try {
                        if (entity.isSuccess()) {
                            HomeFragment.this.entity = entity.getEntity();
                            bannerList.clear();
                            courseList.clear();
                            inforList.clear();
                            signupList.clear();
                            courseList.addAll(HomeFragment.this.entity.getLatestCourseList());
                            courseAdapter.notifyDataSetChanged();
                            bannerList.addAll(HomeFragment.this.entity.getBanner());

                            // initBanner reads bannerList, so it must run after the addAll above.
                            // It rebuilds the banner from scratch each time home data arrives.
                            initBanner();
                            inforList.addAll(HomeFragment.this.entity.getArticles());
                            inforAdapter.notifyDataSetChanged();

                            signupList.addAll(HomeFragment.this.entity.getPlanList());
                            homeZhuantiSignUpAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                    }
                }

                // A network failure leaves every list and the screen as they were.
                @Override
                public void onError(Call call, Exception e, int i) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Turns each banner entry's image path into a full URL by prefixing Address.IMAGE_NET, so
     * three entries give three URLs in the same order. An empty bannerList gives the banner an
     * empty data list.
     */
    public void initBanner() {
        final List<String> listBanner = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            listBanner.add(Address.IMAGE_NET + bannerList.get(i).getImagesUrl());
        }
        banner.setData(listBanner, null);
        // The adapter loads by position from listBanner, the same list passed to setData, so the
        // positions line up. Images skip the disk cache, show defined_image while loading or on
        // error, and get every corner rounded by 10 with no margin.
        banner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Glide.with(getActivity())
                        .load(listBanner.get(position))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.defined_image)
                        .error(R.drawable.defined_image)
                        .bitmapTransform(new RoundedCornersTransformation(getActivity(), 10, 0, RoundedCornersTransformation.CornerType.ALL))
                        .crossFade()
                        .into((ImageView) view);
            }
        });
    }

    @Override
    protected void addListener() {
        // Passing this requires BaseFragment to implement both listener interfaces; the callbacks
        // land in onRefresh and onLoadmore below.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        // Load-more is switched on, but onLoadmore fetches nothing, so the gesture only shows a
        // spinner for two seconds.
        refreshLayout.setEnableLoadmore(true);
    }

    @OnClick({R.id.edit_text, R.id.img_sao_code, R.id.home_message, R.id.zhuanti_sign_up,
            R.id.open_course, R.id.score_rank, R.id.more_course, R.id.more_sign_up, R.id.more_zixun,
            R.id.everyday_exam, R.id.all_men})
    public void onViewClicked(View view) {
        try {
            Intent intent = new Intent();
            // TextUtils.isEmpty is true for both null and "". Before the first onResume, or with
            // no stored token, every listed view leads to login instead of its own screen.
            if (TextUtils.isEmpty(token)) {
                intent.setClass(getActivity(), LoginActivity.class);
                startActivity(intent);
            } else {
                switch (view.getId()) {
                    case R.id.edit_text:
                        intent.setClass(getActivity(), HomeSearchActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.img_sao_code:
                        // checkPermission returns the permissions still missing, and an empty
                        // array opens the scanner. Otherwise the permissions are requested on the
                        // activity with request code 100, and this tap does not open the scanner
                        // even if the user grants them.
                        String[] per = CheckPermissionUtils.checkPermission(getActivity());
                        if (per.length == 0) {
                            intent.setClass(getActivity(), CaptureActivity.class);
                            startActivity(intent);
                        } else {
                            ActivityCompat.requestPermissions(getActivity(), per, 100);
                        }
                        break;
                    case R.id.home_message:
                        intent.setClass(getActivity(), MessageActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.score_rank:
                        intent.setClass(getActivity(), ExamListActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.open_course:
                        // Both this view and zhuanti_sign_up open MineWenKuActivity; they differ
                        // only in the type extra string they pass.
                        intent.setClass(getActivity(), MineWenKuActivity.class);
                        intent.putExtra("type", "应知应会");
                        startActivity(intent);
                        break;
                    case R.id.zhuanti_sign_up:
                        intent.setClass(getActivity(), MineWenKuActivity.class);
                        intent.putExtra("type", "安管人员题库");
                        startActivity(intent);
                        break;
                    case R.id.more_course://更多课程
                        // Stays inside MainActivity: it checks the course tab button and shows
                        // fragment 2 through the controller, so no Intent is started.
                        mainActivity.courseButton.setChecked(true);
                        mainActivity.controller.showFragment(2);
                        break;
                    case R.id.more_sign_up:
                        intent.setClass(getActivity(), ActivitySignUpListActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.more_zixun:
                        intent.setClass(getActivity(), InformationActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.everyday_exam://每日一练
                        intent.setClass(getActivity(), EveryExamActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.all_men:
                        //全员安管
                        intent.setClass(getActivity(), AllManTrainActivity.class);
                        startActivity(intent);
                        break;
                }
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads after 2000 ms; a successful answer replaces the lists, a failed one keeps them.
        // finishRefresh runs right after the request is sent, not when it returns.
        this.refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setHint("");
                getList();
                HomeFragment.this.refreshLayout.finishRefresh(true);
            }
        }, 2000);
    }

    /**
     * Waits 2000 ms and then closes the load-more spinner. No request is made and no items are
     * added.
     */
    @Override
    public void onLoadmore(final RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishLoadmore();
            }
        }, 2000);
    }
}
