/*
 * Binds TopicFragment's list, empty-text and refresh views from its inflated layout and clears
 * them again on unbind. Each lookup throws if the id is missing or the view has another type.
 * unbind throws when called a second time, because target is null after the first call.
 */
package com.norvetor.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvetor.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicFragment_ViewBinding<T extends TopicFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TopicFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listview'", RecyclerView.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.nullText = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
