package com.norvetor.train;

import android.support.v4.app.Fragment;

import com.norvetor.base.BaseTabActivity;
import com.norvetor.entity.EntityTrainPublic;
import com.norvetor.entity.TrainEntity;
import com.norvetor.entity.TrainEntityCallback;
import com.norvetor.train.fragment.TrainMissionFragment;
import com.norvetor.train.fragment.TrainProfileFragment;
import com.norvetor.utils.Address;
import com.norvetor.utils.ILog;
import com.norvetor.utils.IToast;
import com.norvetor.utils.SignUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 培训详情: the plan (planId, planName) with its tasks and its profile as two tabs; status is the
 * task list's tab (0 ongoing, 1 completed, 2 overdue).
 */
public class TrainDetailsActivity extends BaseTabActivity {

    /** A tab told the plan once it is loaded; type is the status the plan was opened with. */
    public interface OnActivityDataChangeCallBack {
        void setData(EntityTrainPublic courseEntity, int type);
    }

    private TrainMissionFragment missionFragment = new TrainMissionFragment();
    private TrainProfileFragment profileFragment = new TrainProfileFragment();

    @Override
    protected String getScreenTitle() {
        return getIntent().getStringExtra("planName");
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"培训任务", "培训简介"};
    }

    @Override
    protected List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(missionFragment);
        fragments.add(profileFragment);
        return fragments;
    }

    @Override
    protected void initData() {
        // The plan is asked for once both tabs exist, so that both can take it.
        whenTabsLaidOut(getFragments(), new Runnable() {
            @Override
            public void run() {
                getPlan();
            }
        });
    }

    private void getPlan() {
        Map<String, String> map = SignUtil.getInstance().addSign(new HashMap<String, String>());
        map.put("planId", String.valueOf(getIntent().getIntExtra("planId", 0)));
        ILog.i(Address.TRAIN_DETAIL + "?" + map + "--------------- 培训详情");
        OkHttpUtils.post().params(map).url(Address.TRAIN_DETAIL).build().execute(new TrainEntityCallback() {
            @Override
            public void onResponse(TrainEntity response, int id) {
                if (!response.isSuccess()) {
                    IToast.makeText(TrainDetailsActivity.this, response.getMessage());
                    return;
                }
                int status = getIntent().getIntExtra("status", 0);
                missionFragment.setData(response.getEntity(), status);
                profileFragment.setData(response.getEntity(), status);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }
}
