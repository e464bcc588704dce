/*
 * Wires LiveFragment's nineteen bound view fields to views looked up by id under a root view, and
 * clears them again. The constructor assigns each field through Utils.findRequiredViewAsType, so a
 * layout that lacks any of these ids, or holds a view of another class under one, makes the whole
 * bind fail. unbind reverses this field by field and then drops its reference to the fragment.
 */
package com.norvetor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvetor.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveFragment_ViewBinding<T extends LiveFragment> implements Unbinder {
  /**
   * The fragment whose fields unbind will clear; null once unbinding has happened.
   */
  protected T target;

  /**
   * Must run on the UI thread, since it reads the view hierarchy built from the fragment's layout.
   */
  @UiThread
  public LiveFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name in each lookup is only used to word the failure when that lookup
    // fails.
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.subjectName = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'subjectName'", TextView.class);
    target.courseNum = Utils.findRequiredViewAsType(source, R.id.course_num, "field 'courseNum'", TextView.class);
    target.courseListView = Utils.findRequiredViewAsType(source, R.id.course_list_view, "field 'courseListView'", RecyclerView.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.courseCoverImage = Utils.findRequiredViewAsType(source, R.id.course_cover_image, "field 'courseCoverImage'", ImageView.class);
    target.oneSubjectListView = Utils.findRequiredViewAsType(source, R.id.one_subject_list_view, "field 'oneSubjectListView'", ListView.class);
    target.twoSubjectListView = Utils.findRequiredViewAsType(source, R.id.two_subject_list_view, "field 'twoSubjectListView'", ListView.class);
    target.subjectLayout = Utils.findRequiredViewAsType(source, R.id.subject_layout, "field 'subjectLayout'", LinearLayout.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // Each lookup is independent of the others, so their order has no effect; a field added to
    // LiveFragment's bindings needs a lookup here and a matching null in unbind.
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this guard because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments any read of these fields from LiveFragment gets null.
    target.backLayout = null;
    target.titleText = null;
    target.rightImage = null;
    target.rightText = null;
    target.rightLayout = null;
    target.subjectName = null;
    target.courseNum = null;
    target.courseListView = null;
    target.nullText = null;
    target.refreshLayout = null;
    target.courseCoverImage = null;
    target.oneSubjectListView = null;
    target.twoSubjectListView = null;
    target.subjectLayout = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radioGroup = null;
    target.orderLayout = null;

    // Cleared last, after every field, so the guard above only trips once all bindings are gone.
    this.target = null;
  }
}
