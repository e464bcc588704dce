/*
 * Binds a ForgotPasswordActivity to its layout: the constructor looks up eight views by id into
 * the activity's fields and gives three of them, back, get-code and done, debouncing listeners
 * that all call the activity's single onclick, which tells them apart by id. The three clickable
 * views are kept here so unbind can detach their listeners after nulling the fields.
 */
package com.norvetor.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvetor.app.R;

public class ForgotPasswordActivity_ViewBinding<T extends ForgotPasswordActivity> implements Unbinder {
  protected T target;

  private View backLayoutView;

  private View getSmsCodeView;

  private View logingCompleteTextView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, naming the field and method
    // from this string in the message.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onclick'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicking after the previous one, so a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.userName_edit, "field 'userNameEdit'", EditText.class);
    target.smsCodeEdit = Utils.findRequiredViewAsType(source, R.id.sms_code_edit, "field 'smsCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_sms_code, "field 'getSmsCode' and method 'onclick'");
    target.getSmsCode = Utils.castView(view, R.id.get_sms_code, "field 'getSmsCode'", TextView.class);
    getSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.passWordEdit = Utils.findRequiredViewAsType(source, R.id.passWord_edit, "field 'passWordEdit'", EditText.class);
    target.passWordOnEdit = Utils.findRequiredViewAsType(source, R.id.passWord_on_edit, "field 'passWordOnEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.loging_complete_text, "field 'logingCompleteText' and method 'onclick'");
    target.logingCompleteText = Utils.castView(view, R.id.loging_complete_text, "field 'logingCompleteText'", TextView.class);
    logingCompleteTextView = view;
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
    // Calling unbind twice reaches this throw, because the first call nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.backLayout = null;
    target.titleText = null;
    target.userNameEdit = null;
    target.smsCodeEdit = null;
    target.getSmsCode = null;
    target.passWordEdit = null;
    target.passWordOnEdit = null;
    target.logingCompleteText = null;

    // Listeners are removed through the views kept here, since target's fields are already null by
    // this point.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    getSmsCodeView.setOnClickListener(null);
    getSmsCodeView = null;
    logingCompleteTextView.setOnClickListener(null);
    logingCompleteTextView = null;

    this.target = null;
  }
}
