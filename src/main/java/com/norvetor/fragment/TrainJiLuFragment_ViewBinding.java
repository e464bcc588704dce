/*
 * Binds the three views of TrainJiLuFragment with Butter Knife. The constructor looks each one up
 * by id in source and stores it in target. unbind sets those fields back to null. A missing id or
 * wrong view type throws during construction, and calling unbind a second time throws because
 * target is already null.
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

public class TrainJiLuFragment_ViewBinding<T extends TrainJiLuFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TrainJiLuFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of clearing an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.nullText = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
