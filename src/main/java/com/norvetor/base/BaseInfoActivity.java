/*
 * Fills the shared info layout with a title the subclass gives and the extras of the launching
 * intent. Each extra becomes one text line. A tap on the back bar closes the screen.
 */
package com.norvetor.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvetor.app.R;

/**
 * A screen that shows, under its title bar, what its caller handed it.
 */
public abstract class BaseInfoActivity extends BaseActivity {

    protected TextView titleText;
    protected TextView contentText;

    @Override
    protected int initContentView() {
        return R.layout.activity_info;
    }

    @Override
    protected void initComponent() {
        titleText = (TextView) findViewById(R.id.title_text);
        contentText = (TextView) findViewById(R.id.content_text);
        titleText.setText(getScreenTitle());
        // Each extra becomes "key：value" on its own line; for example extras a=1 and b=x give
        // "a：1\nb：x". Lines follow the Bundle's key-set order, which is not sorted.
        StringBuilder text = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        // With no extras the content text stays empty.
        if (extras != null) {
            for (String key : extras.keySet()) {
                text.append(key).append("：").append(extras.get(key)).append('\n');
            }
        }
        // trim removes the newline left after the last entry.
        contentText.setText(text.toString().trim());
    }

    protected abstract String getScreenTitle();

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
        findViewById(R.id.back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
