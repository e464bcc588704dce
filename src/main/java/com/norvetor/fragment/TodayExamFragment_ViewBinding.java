/*
 * Binds the views of TodayExamFragment with Butter Knife. The constructor looks up each view by id
 * in source and stores it in the matching field of target. unbind sets those fields back to null.
 * findRequiredView and findRequiredViewAsType throw when an id is missing from the layout or has
 * the wrong type, so the inflated layout must contain all ten ids.
 */
package com.norvetor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvetor.app.R;

public class TodayExamFragment_ViewBinding<T extends TodayExamFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  protected T target;

  @UiThread
  public TodayExamFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.questionName = Utils.findRequiredViewAsType(source, R.id.question_name, "field 'questionName'", TextView.class);
    target.optionListView = Utils.findRequiredViewAsType(source, R.id.option_list_view, "field 'optionListView'", RecyclerView.class);
    target.rightAnswer = Utils.findRequiredViewAsType(source, R.id.right_answer, "field 'rightAnswer'", TextView.class);
    target.youAnswer = Utils.findRequiredViewAsType(source, R.id.you_answer, "field 'youAnswer'", TextView.class);
    target.answerLl = Utils.findRequiredViewAsType(source, R.id.answer_ll, "field 'answerLl'", LinearLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvJx = Utils.findRequiredViewAsType(source, R.id.tv_jx, "field 'tvJx'", TextView.class);
    target.jiexi = Utils.findRequiredViewAsType(source, R.id.jiexi, "field 'jiexi'", TextView.class);
    target.tiJiao = Utils.findRequiredViewAsType(source, R.id.tijiao, "field 'tiJiao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently clearing an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.type = null;
    target.questionName = null;
    target.optionListView = null;
    target.rightAnswer = null;
    target.youAnswer = null;
    target.answerLl = null;
    target.line1 = null;
    target.tvJx = null;
    target.jiexi = null;
    target.tiJiao = null;

    // Dropping the reference lets the fragment be collected even if this binder is still held.
    this.target = null;
  }
}
