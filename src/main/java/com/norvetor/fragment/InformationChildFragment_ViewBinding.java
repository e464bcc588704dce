/*
 * Connects InformationChildFragment's listView, nullText and refreshLayout fields to views found
 * by id under a root view, and later releases them. Each lookup fails if its id is missing or
 * holds a view of another class; unbind nulls the three fields and then the stored target.
 */
package com.norvetor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvetor.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InformationChildFragment_ViewBinding<T extends InformationChildFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InformationChildFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.none, "field 'nullText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.nullText = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
