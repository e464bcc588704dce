/*
 * Connects the three annotated view fields of AdviceFragment to the views in its inflated layout,
 * and clears them again on unbind.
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

public class AdviceFragment_ViewBinding<T extends AdviceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AdviceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or if the view found there has a different
    // type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.none, "field 'nullText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing, because target is set to null at the end of
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.nullText = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
