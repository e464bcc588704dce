/*
 * Stand-in for SmartRefreshLayout 1.0's RefreshLayout interface (not served): the members the app
 * calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {

    ViewGroup getLayout();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadmore(boolean success);

    RefreshLayout finishLoadmore();

    RefreshLayout setLoadmoreFinished(boolean finished);

    RefreshLayout setEnableLoadmore(boolean enable);

    boolean autoRefresh();
}
