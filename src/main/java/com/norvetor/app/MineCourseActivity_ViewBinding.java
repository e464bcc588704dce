/*
 * Ties MineCourseActivity's view fields and back-row click to views under a source view, and
 * reverses this in unbind. The back row is stored as a field, kept again for listener removal, and
 * given a debouncing listener that calls onViewClicked. The remaining views are looked up by id
 * and type and stored. unbind clears all fields, removes the listener and releases the target,
 * throwing if that already happened.
 */
package com.norvetor.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineCourseActivity_ViewBinding<T extends MineCourseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can take the click listener off the back row.
   */
  private View backLayoutClickView;

  @UiThread
  public MineCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // An untyped lookup first, because this one view gets both a field cast and a listener; if the
    // id is absent it throws with the quoted text.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is dropped, since onViewClicked takes no parameters.
        target.onViewClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backLayout = null;
    target.titleText = null;
    target.rightImage = null;
    target.rightText = null;
    target.rightLayout = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Removing the listener keeps later clicks from reaching an activity this binder no longer
    // holds.
    backLayoutClickView.setOnClickListener(null);
    backLayoutClickView = null;

    this.target = null;
  }
}
