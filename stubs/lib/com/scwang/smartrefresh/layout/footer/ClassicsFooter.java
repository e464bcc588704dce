/*
 * Stand-in for SmartRefreshLayout 1.0's ClassicsFooter (not served): the "load more" line under
 * a list.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("上拉加载更多");
    }
}
