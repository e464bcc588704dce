/*
 * Shows the "mine" tab: a logged-in or logged-out header chosen by whether a token is stored, and
 * entries that each open another screen. showUser reads the name, group and avatar from shared
 * preferences and asks the backend for the user's score. The score is kept in points and sent as
 * the extra "code" when my_integer is tapped. showUser runs on every onResume and whenever the
 * EventBus string event 登录 arrives. The fragment registers with EventBus in initComponent and
 * unregisters in onDestroy.
 */
package com.norvetor.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvetor.app.MineArchivesActivity;
import com.norvetor.app.MineCourseActivity;
import com.norvetor.app.MyGradeActivity;
import com.norvetor.app.MyIntegeActivity;
import com.norvetor.app.OpinionFeedBackActivity;
import com.norvetor.app.PersonalInformationActivity;
import com.norvetor.app.R;
import com.norvetor.base.BaseFragment;
import com.norvetor.base.DemoApplication;
import com.norvetor.course.PostCourseActivity;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.login.LoginActivity;
import com.norvetor.login.RegisterActivity;
import com.norvetor.utils.Address;
import com.norvetor.utils.GlideUtil;
import com.norvetor.utils.ILog;
import com.norvetor.utils.SignUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的: the logged-in user and the entries to their own screens; without a login, entries to log
 * in and to register.
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Each id here gets this fragment as its click listener in addListener, so each must exist in
     * the layout; otherwise findViewById returns null and setOnClickListener throws.
     */
    private static final int[] ENTRIES = {R.id.my_information, R.id.my_grade, R.id.my_integer, R.id.my_archives,
            R.id.my_course, R.id.my_post_course, R.id.my_feedback, R.id.login_button, R.id.register_button};

    private ImageView head;
    private TextView userName;
    private TextView position;
    /**
     * The score from the last successful USER_INFO answer: 0 until one arrives, and a failed
     * request leaves the earlier value.
     */
    private int points;

    @Override
    protected int initContentView() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initComponent() {
        // EventBus throws if this object registers twice without unregistering in between.
        EventBus.getDefault().register(this);
        // getView() is null until the view has been created, so this relies on initComponent being
        // called after that.
        View view = getView();
        head = (ImageView) view.findViewById(R.id.head);
        userName = (TextView) view.findViewById(R.id.user_name);
        position = (TextView) view.findViewById(R.id.position);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
        for (int id : ENTRIES) {
            getView().findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        // Refreshing on every resume picks up a login or profile change made in another screen.
        super.onResume();
        showUser();
    }

    /**
     * Delivered on the main thread so showUser may change views; any other string event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveMain(String event) {
        if (event.equals("登录")) {
            showUser();
        }
    }

    /** Shows the stored login, and asks the backend for the user's points. */
    private void showUser() {
        DemoApplication.ISharedPreferences prefs = DemoApplication.getInstance().iSharedPreferences;
        // A missing token and an empty one both count as logged out.
        boolean loggedIn = !TextUtils.isEmpty(prefs.getString("token"));
        getView().findViewById(R.id.logged_out).setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        getView().findViewById(R.id.logged_in).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // When logged out, placeholder text and the default image are shown, and no request is
        // sent.
        if (!loggedIn) {
            userName.setText("未登录");
            position.setText("");
            head.setImageResource(R.drawable.defined_image);
            return;
        }
        String nickname = prefs.getString("nickname");
        // The nickname comes first, with the real name used when the nickname is empty.
        userName.setText(TextUtils.isEmpty(nickname) ? prefs.getString("realname") : nickname);
        position.setText(prefs.getString("GroupName"));
        GlideUtil.loadCircleHeadImage(getActivity(), Address.IMAGE_NET + prefs.getString("avatar"), head);
        Map<String, String> map = SignUtil.getInstance().addSign(new HashMap<String, String>());
        ILog.i(Address.USER_INFO + "?" + map + "--------------- 我的积分");
        // The answer only updates points and changes nothing on screen, and every showUser call
        // sends a new request.
        OkHttpUtils.post().params(map).url(Address.USER_INFO).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity response, int id) {
                if (response.isSuccess()) {
                    points = response.getEntity().getUserExpand().getScore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One Intent serves every entry; the switch only picks its target class.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.login_button:
                intent.setClass(getActivity(), LoginActivity.class);
                break;
            case R.id.register_button:
                intent.setClass(getActivity(), RegisterActivity.class);
                break;
            case R.id.my_information:
                intent.setClass(getActivity(), PersonalInformationActivity.class);
                break;
            case R.id.my_grade:
                intent.setClass(getActivity(), MyGradeActivity.class);
                break;
            case R.id.my_integer:
                intent.setClass(getActivity(), MyIntegeActivity.class);
                // Sends the score as last fetched, which is 0 if no answer has arrived yet.
                intent.putExtra("code", points);
                break;
            case R.id.my_archives:
                intent.setClass(getActivity(), MineArchivesActivity.class);
                break;
            case R.id.my_course:
                intent.setClass(getActivity(), MineCourseActivity.class);
                break;
            case R.id.my_post_course:
                intent.setClass(getActivity(), PostCourseActivity.class);
                break;
            case R.id.my_feedback:
                intent.setClass(getActivity(), OpinionFeedBackActivity.class);
                break;
        }
        // Every id in ENTRIES has a case above, so the Intent always has a target here.
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initComponent.
        EventBus.getDefault().unregister(this);
    }
}
