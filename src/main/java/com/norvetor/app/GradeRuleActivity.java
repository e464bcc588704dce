/*
 * Shows an info screen from BaseInfoActivity under the title 学分规则.
 */
package com.norvetor.app;

import com.norvetor.base.BaseInfoActivity;

/**
 * 学分规则.
 */
public class GradeRuleActivity extends BaseInfoActivity {

    @Override
    protected String getScreenTitle() {
        return "学分规则";
    }
}
