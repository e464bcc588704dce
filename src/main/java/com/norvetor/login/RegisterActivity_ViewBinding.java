/*
 * Connects a RegisterActivity to its layout. The constructor looks up each annotated view by id in
 * source, stores it in the activity's field, and sends taps on the code button, submit text, back
 * area and agreement text to target.onclick. Those four views are also kept here so unbind can
 * take their listeners off again. unbind then nulls every field and the target; a second call
 * throws IllegalStateException.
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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Stays set until unbind runs; null means the bindings have already been cleared.
   */
  protected T target;

  /**
   * These four views are kept only so that unbind can remove their click listeners.
   */
  private View getSmsCodeClick;
  private View loginCompleteClick;
  private View loginBackLeftClick;
  private View agreementTextClick;

  @UiThread
  public RegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
    // text names the field in that error.
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.userName_edit, "field 'userNameEdit'", EditText.class);
    target.smsCodeEdit = Utils.findRequiredViewAsType(source, R.id.sms_code_edit, "field 'smsCodeEdit'", EditText.class);
    // This view is both a field and a click source, so it is found once, cast for the field and
    // then kept for the listener.
    view = Utils.findRequiredView(source, R.id.get_sms_code, "field 'getSmsCode' and method 'onclick'");
    target.getSmsCode = Utils.castView(view, R.id.get_sms_code, "field 'getSmsCode'", TextView.class);
    getSmsCodeClick = view;
    // DebouncingOnClickListener drops further clicks until its reset is posted to the main thread,
    // so a fast double tap calls onclick only once.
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
    loginCompleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_back_left, "field 'loginBackLeft' and method 'onclick'");
    target.loginBackLeft = Utils.castView(view, R.id.login_back_left, "field 'loginBackLeft'", LinearLayout.class);
    loginBackLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.agreementText, "field 'agreementText' and method 'onclick'");
    target.agreementText = Utils.castView(view, R.id.agreementText, "field 'agreementText'", TextView.class);
    agreementTextClick = view;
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
    // The null target marks a cleared binding, which makes a repeated unbind fail here instead of
    // touching views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userNameEdit = null;
    target.smsCodeEdit = null;
    target.getSmsCode = null;
    target.passWordEdit = null;
    target.passWordOnEdit = null;
    target.logingCompleteText = null;
    target.loginBackLeft = null;
    target.checkBox = null;
    target.agreementText = null;

    // The listeners hold the target activity, so removing them here stops the views from keeping
    // it alive.
    getSmsCodeClick.setOnClickListener(null);
    getSmsCodeClick = null;
    loginCompleteClick.setOnClickListener(null);
    loginCompleteClick = null;
    loginBackLeftClick.setOnClickListener(null);
    loginBackLeftClick = null;
    agreementTextClick.setOnClickListener(null);
    agreementTextClick = null;

    this.target = null;
  }
}
