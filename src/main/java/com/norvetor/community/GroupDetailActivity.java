package com.norvetor.community;

import com.norvetor.base.BaseInfoActivity;

/**
 * 小组详情：the group (groupId) it is given.
 */
public class GroupDetailActivity extends BaseInfoActivity {

    @Override
    protected String getScreenTitle() {
        return "小组详情";
    }
}
