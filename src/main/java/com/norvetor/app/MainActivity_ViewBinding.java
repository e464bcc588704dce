/*
 * Binds MainActivity's view fields to views found under a source view, and clears them again in
 * unbind. The constructor looks up each required view by id and expected type and stores it
 * straight into a field of the target. unbind nulls those same fields and drops the target, so it
 * can run only once per binding.
 */
package com.norvetor.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.messageCount = Utils.findRequiredViewAsType(source, R.id.message_count, "field 'messageCount'", TextView.class);
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", FrameLayout.class);
    target.homeButton = Utils.findRequiredViewAsType(source, R.id.home_button, "field 'homeButton'", RadioButton.class);
    target.taskButton = Utils.findRequiredViewAsType(source, R.id.task_button, "field 'taskButton'", RadioButton.class);
    target.courseButton = Utils.findRequiredViewAsType(source, R.id.course_button, "field 'courseButton'", RadioButton.class);
    target.commButton = Utils.findRequiredViewAsType(source, R.id.comm_button, "field 'commButton'", RadioButton.class);
    target.myButton = Utils.findRequiredViewAsType(source, R.id.my_button, "field 'myButton'", RadioButton.class);
    target.liveButton = Utils.findRequiredViewAsType(source, R.id.live_button, "field 'liveButton'", RadioButton.class);
    // buttonList repeats the home, course and my buttons that are already stored in their own
    // fields, in that order: index 0 is home_button, 1 is course_button and 2 is my_button.
    target.buttonList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.home_button, "field 'buttonList'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.course_button, "field 'buttonList'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.my_button, "field 'buttonList'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioGroup = null;
    target.messageCount = null;
    target.fragmentLayout = null;
    target.homeButton = null;
    target.taskButton = null;
    target.courseButton = null;
    target.commButton = null;
    target.myButton = null;
    target.liveButton = null;
    target.buttonList = null;

    // Dropping the target last releases the activity from this binder and makes the check above
    // fail on any later call.
    this.target = null;
  }
}
