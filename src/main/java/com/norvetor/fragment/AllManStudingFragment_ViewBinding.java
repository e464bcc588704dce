/*
 * Connects the fragment's view fields to views in a layout and clears them again. The constructor
 * looks up each id in source and stores the view in the matching field of target. unbind sets
 * those fields and the stored target back to null.
 */
package com.norvetor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvetor.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllManStudingFragment_ViewBinding<T extends AllManStudingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AllManStudingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup needs the id to be present in source with the given type. The quoted field name
    // identifies the field in the error raised when the view is missing.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.examImg = Utils.findRequiredViewAsType(source, R.id.exam_img, "field 'examImg'", ImageView.class);
    target.buttonStatus = Utils.findRequiredViewAsType(source, R.id.button_status, "field 'buttonStatus'", TextView.class);
    target.linearExamStatus = Utils.findRequiredViewAsType(source, R.id.linear_exam_status, "field 'linearExamStatus'", LinearLayout.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    target.examPassed = Utils.findRequiredViewAsType(source, R.id.exam_passed, "field 'examPassed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.examImg = null;
    target.buttonStatus = null;
    target.linearExamStatus = null;
    target.nullText = null;
    target.refreshLayout = null;
    target.tishi = null;
    target.examPassed = null;

    this.target = null;
  }
}
