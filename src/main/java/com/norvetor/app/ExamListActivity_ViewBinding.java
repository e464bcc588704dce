/*
 * Fills ExamListActivity's view fields from the given root view and sends clicks on five of them
 * to selectOrder, and unbind reverses each step. The constructor finds each view by id as a
 * required view and casts it to its field's type. It also keeps a separate reference to each
 * clickable view so that view's listener can be removed later. unbind may run only once, because
 * it leaves target null and a second call throws IllegalStateException.
 */
package com.norvetor.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvetor.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExamListActivity_ViewBinding<T extends ExamListActivity> implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  protected T target;

  /**
   * These five references exist only so unbind can remove the click listeners. Each one is the
   * same view also stored in the matching target field.
   */
  private View backLayoutClick;
  private View rightImageClick;
  private View subjectTitleLayoutClick;
  private View courseCoverImageClick;
  private View viewImageClick;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * null field. The description strings name the field and method for that failure message.
   */
  @UiThread
  public ExamListActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // The assignment inside the call keeps the uncast view in view for the listener below, while
    // the field receives the cast type.
    target.backLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'selectOrder'"), R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutClick = view;
    // Clicks go through DebouncingOnClickListener, which ignores repeats arriving in quick
    // succession, and are then forwarded to selectOrder with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrder(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rightImage = Utils.castView(view = Utils.findRequiredView(source, R.id.right_image, "field 'rightImage' and method 'selectOrder'"), R.id.right_image, "field 'rightImage'", ImageView.class);
    rightImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrder(p0);
      }
    });
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", NoScrollListView.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.subjectTitleText = Utils.findRequiredViewAsType(source, R.id.subject_title_text, "field 'subjectTitleText'", TextView.class);
    target.subjectTitleLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.subject_title_layout, "field 'subjectTitleLayout' and method 'selectOrder'"), R.id.subject_title_layout, "field 'subjectTitleLayout'", LinearLayout.class);
    subjectTitleLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrder(p0);
      }
    });
    target.courseCoverImage = Utils.castView(view = Utils.findRequiredView(source, R.id.course_cover_image, "field 'courseCoverImage' and method 'selectOrder'"), R.id.course_cover_image, "field 'courseCoverImage'", ImageView.class);
    courseCoverImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrder(p0);
      }
    });
    target.recyclerOne = Utils.findRequiredViewAsType(source, R.id.recycler_one, "field 'recyclerOne'", RecyclerView.class);
    // viewImage is declared as a plain View, so the found view is stored without a cast.
    view = Utils.findRequiredView(source, R.id.view_image, "field 'viewImage' and method 'selectOrder'");
    target.viewImage = view;
    viewImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrder(p0);
      }
    });
    target.sortLinear = Utils.findRequiredViewAsType(source, R.id.sort_linear, "field 'sortLinear'", LinearLayout.class);
  }

  /**
   * Nulls every bound field, then removes the listeners from the five clickable views so they stop
   * referring to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backLayout = null;
    target.titleText = null;
    target.rightImage = null;
    target.rightText = null;
    target.rightLayout = null;
    target.listView = null;
    target.nullText = null;
    target.refreshLayout = null;
    target.subjectTitleText = null;
    target.subjectTitleLayout = null;
    target.courseCoverImage = null;
    target.recyclerOne = null;
    target.viewImage = null;
    target.sortLinear = null;

    // Listeners are removed through the kept references because the target fields were just
    // nulled.
    backLayoutClick.setOnClickListener(null);
    backLayoutClick = null;
    rightImageClick.setOnClickListener(null);
    rightImageClick = null;
    subjectTitleLayoutClick.setOnClickListener(null);
    subjectTitleLayoutClick = null;
    courseCoverImageClick.setOnClickListener(null);
    courseCoverImageClick = null;
    viewImageClick.setOnClickListener(null);
    viewImageClick = null;

    // Clearing target last makes any later unbind call throw.
    this.target = null;
  }
}
