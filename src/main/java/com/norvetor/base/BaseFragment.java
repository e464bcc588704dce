/*
 * Base for fragments that splits setup in two. Inflation and binding happen in onCreateView, and
 * the rest of setup happens in onViewCreated once the view exists. The loadOnCreate hook lets a
 * subclass hold back the first data load. The loading dialog is borrowed from the host activity
 * when that host is a BaseActivity, and otherwise nothing is shown.
 */
package com.norvetor.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Base of every tab: inflates the layout, binds the views, then runs initComponent, initData and
 * addListener in that order.
 */
public abstract class BaseFragment extends Fragment implements OnRefreshListener, OnLoadmoreListener, AdapterView.OnItemClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(initContentView(), container, false);
        // Bound against the inflated view, since a fragment has no content view of its own to bind
        // to.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initComponent();
        // When this is false, initData is skipped here and must be started later by the subclass,
        // but addListener still runs now.
        if (loadOnCreate()) {
            initData();
        }
        addListener();
    }

    /**
     * Package-private, so only classes in this package can override it; by default data loads as
     * soon as the view exists.
     */
    boolean loadOnCreate() {
        return true;
    }

    protected abstract int initContentView();

    protected abstract void initComponent();

    protected abstract void initData();

    protected abstract void addListener();

    public void showLoading(Context context) {
        // Does nothing when the host is not a BaseActivity or the fragment is detached, since a
        // null getActivity fails instanceof.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading(context);
        }
    }

    public void cancelLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).cancelLoading();
        }
    }

    public void openActivity(Class<?> cls) {
        // Uses the host activity as the intent's context.
        startActivity(new Intent(getActivity(), cls));
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
