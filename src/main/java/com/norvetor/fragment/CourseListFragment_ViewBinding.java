/*
 * Binds the views of a course-list screen into the fields of a CourseListFragment and routes
 * clicks on five of them to the fragment's selectOrder method. The constructor looks up each view
 * by id in the given source view and casts it where a narrower type is needed. For each clickable
 * view it also keeps the view in a private field, so unbind can later detach that view's listener.
 * unbind undoes all of this and nulls the target, so it may run once per binding; a second call
 * throws IllegalStateException.
 */
package com.norvetor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvetor.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseListFragment_ViewBinding<T extends CourseListFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the other ClickView fields
   * below serve the same purpose for their views.
   */
  private View rightImageClickView;

  private View subjectTitleLayoutClickView;

  private View orderTitleLayoutClickView;

  private View courseCoverImageClickView;

  private View viewImageClickView;

  /**
   * Must run on the UI thread. Every lookup uses the required-view helpers, so a layout that lacks
   * any of these ids fails here instead of leaving a field null.
   */
  @UiThread
  public CourseListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a click listener.
    View view;
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Clickable views are first looked up as plain View, so the same reference can be cast into
    // the field and also given a listener. The description string names both the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.right_image, "field 'rightImage' and method 'selectOrder'");
    target.rightImage = Utils.castView(view, R.id.right_image, "field 'rightImage'", ImageView.class);
    rightImageClickView = view;
    // The debouncing listener drops rapid repeat clicks before they reach selectOrder. All five
    // views share that method, so the fragment tells them apart by the View argument p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_title_layout, "field 'subjectTitleLayout' and method 'selectOrder'");
    target.subjectTitleLayout = Utils.castView(view, R.id.subject_title_layout, "field 'subjectTitleLayout'", LinearLayout.class);
    subjectTitleLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_title_layout, "field 'orderTitleLayout' and method 'selectOrder'");
    target.orderTitleLayout = Utils.castView(view, R.id.order_title_layout, "field 'orderTitleLayout'", LinearLayout.class);
    orderTitleLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrder(p0);
      }
    });
    target.subjectTitleText = Utils.findRequiredViewAsType(source, R.id.subject_title_text, "field 'subjectTitleText'", TextView.class);
    target.orderTitleText = Utils.findRequiredViewAsType(source, R.id.order_title_text, "field 'orderTitleText'", TextView.class);
    target.courseListView = Utils.findRequiredViewAsType(source, R.id.course_list_view, "field 'courseListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.course_cover_image, "field 'courseCoverImage' and method 'selectOrder'");
    target.courseCoverImage = Utils.castView(view, R.id.course_cover_image, "field 'courseCoverImage'", ImageView.class);
    courseCoverImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrder(p0);
      }
    });
    target.subject_layout = Utils.findRequiredViewAsType(source, R.id.subject_layout, "field 'subject_layout'", LinearLayout.class);
    target.oneSubjectListView = Utils.findRequiredViewAsType(source, R.id.one_subject_list_view, "field 'oneSubjectListView'", RecyclerView.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radioButton3'", RadioButton.class);
    target.recyclerOne = Utils.findRequiredViewAsType(source, R.id.recycler_one, "field 'recyclerOne'", RecyclerView.class);
    // viewImage is stored as a plain View, so unlike the other clickable views no cast is done.
    view = Utils.findRequiredView(source, R.id.view_image, "field 'viewImage' and method 'selectOrder'");
    target.viewImage = view;
    viewImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrder(p0);
      }
    });
    target.sortLinear = Utils.findRequiredViewAsType(source, R.id.sort_linear, "field 'sortLinear'", LinearLayout.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.allRadio = Utils.findRequiredViewAsType(source, R.id.all_radio, "field 'allRadio'", RadioButton.class);
    target.videoRadio = Utils.findRequiredViewAsType(source, R.id.video_radio, "field 'videoRadio'", RadioButton.class);
    target.mp3Radio = Utils.findRequiredViewAsType(source, R.id.mp3_radio, "field 'mp3Radio'", RadioButton.class);
    target.imageRadio = Utils.findRequiredViewAsType(source, R.id.image_radio, "field 'imageRadio'", RadioButton.class);
    target.pdfRadio = Utils.findRequiredViewAsType(source, R.id.pdf_radio, "field 'pdfRadio'", RadioButton.class);
    // courseRadio is bound as a RadioGroup, not as a RadioButton like the radio fields around it.
    target.courseRadio = Utils.findRequiredViewAsType(source, R.id.course_radio, "field 'courseRadio'", RadioGroup.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the null check and the clearing act on one reference.
    T target = this.target;
    // Reached on a second unbind, because the last step below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.backLayout = null;
    target.titleText = null;
    target.rightImage = null;
    target.subjectTitleLayout = null;
    target.orderTitleLayout = null;
    target.subjectTitleText = null;
    target.orderTitleText = null;
    target.courseListView = null;
    target.courseCoverImage = null;
    target.subject_layout = null;
    target.oneSubjectListView = null;
    target.orderLayout = null;
    target.radioGroup = null;
    target.nullText = null;
    target.refreshLayout = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.recyclerOne = null;
    target.viewImage = null;
    target.sortLinear = null;
    target.rightText = null;
    target.rightLayout = null;
    target.allRadio = null;
    target.videoRadio = null;
    target.mp3Radio = null;
    target.imageRadio = null;
    target.pdfRadio = null;
    target.courseRadio = null;
    target.radio1 = null;

    // Listeners are removed through the kept views rather than the target fields, because those
    // fields were nulled just above. Removing them drops each anonymous listener's reference to
    // the fragment.
    rightImageClickView.setOnClickListener(null);
    rightImageClickView = null;
    subjectTitleLayoutClickView.setOnClickListener(null);
    subjectTitleLayoutClickView = null;
    orderTitleLayoutClickView.setOnClickListener(null);
    orderTitleLayoutClickView = null;
    courseCoverImageClickView.setOnClickListener(null);
    courseCoverImageClickView = null;
    viewImageClickView.setOnClickListener(null);
    viewImageClickView = null;

    // Cleared last, so the check at the top rejects any later call.
    this.target = null;
  }
}
