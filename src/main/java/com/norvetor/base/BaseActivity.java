/*
 * Gives every activity a fixed setup order, at most one loading dialog at a time, and short
 * helpers for opening screens. The refresh, load-more and item-click handlers are empty, so a
 * subclass that registers itself as one of those listeners overrides only the ones it needs. The
 * dialog is always dismissed in onDestroy.
 */
package com.norvetor.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Base of every screen: sets the layout, binds the views, then runs initComponent, initData and
 * addListener in that order.
 */
public abstract class BaseActivity extends FragmentActivity implements OnRefreshListener, OnLoadmoreListener, AdapterView.OnItemClickListener {

    /**
     * The one loading dialog; null when none is shown or after cancelLoading.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initContentView());
        // Binding must follow setContentView, because ButterKnife looks views up in the layout
        // just set; initComponent runs after it so it can use the bound fields.
        ButterKnife.bind(this);
        initComponent();
        initData();
        addListener();
    }

    protected abstract int initContentView();

    protected abstract void initComponent();

    protected abstract void initData();

    protected abstract void addListener();

    public void showLoading(Context context) {
        showTextLoading(context, "加载中...");
    }

    public void showTextLoading(Context context, String text) {
        // Dismisses any earlier dialog first, so two calls in a row never leave a dialog on screen
        // with no field pointing at it.
        cancelLoading();
        // Indeterminate and cancelable, so the user can dismiss it with back; the field still
        // points at it until cancelLoading runs.
        progressDialog = ProgressDialog.show(context, null, text, true, true);
    }

    public void cancelLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was already hidden, for example after back dismissed it, so
        // the next call starts from no dialog.
        progressDialog = null;
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivityAndCloseThis(Class<?> cls) {
        openActivity(cls);
        finish();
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

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the activity's window.
        cancelLoading();
        super.onDestroy();
    }
}
