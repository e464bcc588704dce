/*
 * Binds a LoginActivity to its layout: the constructor fills the account and password fields, the
 * show-password checkbox and three clickable views into the activity, and gives the
 * forgot-password link, login button and back layout each a debouncing listener that calls the
 * activity's onclick. unbind nulls those six fields, detaches the three listeners and then forgets
 * the target.
 */
package com.norvetor.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvetor.app.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View forgotPswTextView;

  private View logingTextView;

  private View loginBackLeftView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source; the quoted text names the field, and
    // for clickable views the method, in that message.
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.userName_edit, "field 'userNameEdit'", EditText.class);
    target.userPasswordEdit = Utils.findRequiredViewAsType(source, R.id.user_password_edit, "field 'userPasswordEdit'", EditText.class);
    target.passwordImage = Utils.findRequiredViewAsType(source, R.id.password_image, "field 'passwordImage'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.forgot_psw_text, "field 'forgotPswText' and method 'onclick'");
    target.forgotPswText = Utils.castView(view, R.id.forgot_psw_text, "field 'forgotPswText'", TextView.class);
    forgotPswTextView = view;
    // Three separate listeners forward to one onclick, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loging_text, "field 'logingText' and method 'onclick'");
    target.logingText = Utils.castView(view, R.id.loging_text, "field 'logingText'", TextView.class);
    logingTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_back_left_my, "field 'loginBackLeft' and method 'onclick'");
    target.loginBackLeft = Utils.castView(view, R.id.login_back_left_my, "field 'loginBackLeft'", LinearLayout.class);
    loginBackLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a second call fails here instead of touching
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.userNameEdit = null;
    target.userPasswordEdit = null;
    target.passwordImage = null;
    target.forgotPswText = null;
    target.logingText = null;
    target.loginBackLeft = null;

    forgotPswTextView.setOnClickListener(null);
    forgotPswTextView = null;
    logingTextView.setOnClickListener(null);
    logingTextView = null;
    loginBackLeftView.setOnClickListener(null);
    loginBackLeftView = null;

    // Cleared last, so the throw above catches any later call.
    this.target = null;
  }
}
