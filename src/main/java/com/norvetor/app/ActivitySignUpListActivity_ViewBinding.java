/*
 * Connects the list activity's fields to its layout. The constructor finds each view by id, casts
 * and assigns it, and gives only back_layout a debouncing listener, which calls the argument-free
 * onViewClicked. unbind nulls the eight fields, removes that one listener and drops the target,
 * and throws IllegalStateException if it is called again.
 */
package com.norvetor.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvetor.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivitySignUpListActivity_ViewBinding<T extends ActivitySignUpListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener on back_layout, the only view here with one.
   */
  private View view2131165269;

  @UiThread
  public ActivitySignUpListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // back_layout is fetched once and used both as the field and as the listener's view.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view2131165269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", NoScrollListView.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeat call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backLayout = null;
    target.titleText = null;
    target.rightImage = null;
    target.rightText = null;
    target.rightLayout = null;
    target.listView = null;
    target.nullText = null;
    target.refreshLayout = null;

    // The listener is cleared before the reference is dropped, so the view no longer holds the
    // activity.
    view2131165269.setOnClickListener(null);
    view2131165269 = null;

    this.target = null;
  }
}
