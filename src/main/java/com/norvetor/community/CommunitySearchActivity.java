package com.norvetor.community;

import com.norvetor.base.BaseInfoActivity;

/**
 * 社区搜索：search over groups and topics.
 */
public class CommunitySearchActivity extends BaseInfoActivity {

    @Override
    protected String getScreenTitle() {
        return "搜索";
    }
}
