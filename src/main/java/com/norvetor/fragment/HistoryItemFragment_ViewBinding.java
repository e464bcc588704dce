/*
 * Connects a HistoryItemFragment to the views of its inflated layout and later detaches it again.
 * The constructor looks up nine views by id under source and writes each into a field of the
 * target. unbind sets those fields back to null and forgets the target, so each binding can be
 * unbound only once.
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

public class HistoryItemFragment_ViewBinding<T extends HistoryItemFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HistoryItemFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if source has no view with this id, or, for typed lookups, if the
    // view is of another class; the quoted text names the field in that error.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.questionName = Utils.findRequiredViewAsType(source, R.id.question_name, "field 'questionName'", TextView.class);
    target.optionListView = Utils.findRequiredViewAsType(source, R.id.option_list_view, "field 'optionListView'", RecyclerView.class);
    target.rightAnswer = Utils.findRequiredViewAsType(source, R.id.right_answer, "field 'rightAnswer'", TextView.class);
    target.youAnswer = Utils.findRequiredViewAsType(source, R.id.you_answer, "field 'youAnswer'", TextView.class);
    target.answerLl = Utils.findRequiredViewAsType(source, R.id.answer_ll, "field 'answerLl'", LinearLayout.class);
    // line1 is bound as a plain View, so no type check is made for it.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvJx = Utils.findRequiredViewAsType(source, R.id.tv_jx, "field 'tvJx'", TextView.class);
    target.jiexi = Utils.findRequiredViewAsType(source, R.id.jiexi, "field 'jiexi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because the first one set target to null at its end.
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

    this.target = null;
  }
}
