/*
 * Binds OpinionFeedBackActivity's views. The constructor finds each required view in source and
 * stores it on target. It gives the back layout and the feedback button debounced click listeners
 * that both call target.onClick with the clicked view, so the activity tells them apart by id.
 * unbind clears the fields and both listeners and throws if run a second time.
 */
package com.norvetor.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OpinionFeedBackActivity_ViewBinding<T extends OpinionFeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here so unbind can detach their listeners.
   */
  private View backLayoutView;

  private View feedbackButtonView;

  @UiThread
  public OpinionFeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets onClick switch on its id.
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", EditText.class);
    target.feedbackNumber = Utils.findRequiredViewAsType(source, R.id.feedback_number, "field 'feedbackNumber'", EditText.class);
    // A missing feedback_button id, or one whose view is not a Button, fails here.
    view = Utils.findRequiredView(source, R.id.feedback_button, "field 'feedbackButton' and method 'onClick'");
    target.feedbackButton = Utils.castView(view, R.id.feedback_button, "field 'feedbackButton'", Button.class);
    feedbackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backLayout = null;
    target.titleText = null;
    target.feedbackContent = null;
    target.feedbackNumber = null;
    target.feedbackButton = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    // Each clickable view's listener is removed so it no longer refers to target.
    feedbackButtonView.setOnClickListener(null);
    feedbackButtonView = null;

    this.target = null;
  }
}
