package com.norvetor.community;

import com.norvetor.base.BaseInfoActivity;

/**
 * 更多小组：the groups.
 */
public class CommunityMoreGroupActivity extends BaseInfoActivity {

    @Override
    protected String getScreenTitle() {
        return "更多小组";
    }
}
