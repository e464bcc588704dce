/*
 * Connects a PersonalInformationActivity's layout views to its widget fields and click handlers,
 * and later undoes that wiring. The constructor looks up each view by resource id under the given
 * root and casts it to the field's widget type. Clickable views get a debouncing listener that
 * forwards taps either to changeUserHead or to the shared onClick. Each clickable view is also
 * kept in a private field so that unbind can strip its listener. unbind nulls every field it set,
 * and a second call throws.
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

public class PersonalInformationActivity_ViewBinding<T extends PersonalInformationActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value marks this binding as
   * already released.
   */
  protected T target;

  /**
   * Each of these private View fields holds a view that had a listener attached, so unbind can
   * remove the listener even where the activity has no field for that view.
   */
  private View userHeadImageView;

  private View nickNameLayoutView;

  private View sexLayoutView;

  private View backLayoutView;

  private View changePasswordView;

  private View bindingPhoneLayoutView;

  private View bindingEmailLayoutView;

  private View changeMyPhotoView;

  private View userNameLayoutView;

  @UiThread
  public PersonalInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a failure message points at
    // the binding that broke.
    view = Utils.findRequiredView(source, R.id.personal_image, "field 'userHeadImage' and method 'changeUserHead'");
    target.userHeadImage = Utils.castView(view, R.id.personal_image, "field 'userHeadImage'", ImageView.class);
    userHeadImageView = view;
    // The debouncing listener suppresses repeat taps that arrive in quick succession, so one burst
    // of taps starts changeUserHead only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeUserHead();
      }
    });
    // Display-only text views are bound without listeners, so no private View reference is kept
    // for them.
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nickNameLayout, "field 'nickNameLayout' and method 'onClick'");
    target.nickNameLayout = Utils.castView(view, R.id.nickNameLayout, "field 'nickNameLayout'", LinearLayout.class);
    nickNameLayoutView = view;
    // Every layout row below shares onClick(v), so the activity must tell rows apart by the
    // clicked view, typically by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'onClick'");
    target.sexLayout = Utils.castView(view, R.id.sex_layout, "field 'sexLayout'", LinearLayout.class);
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'onClick'");
    target.changePassword = Utils.castView(view, R.id.change_password, "field 'changePassword'", LinearLayout.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.myPosition = Utils.findRequiredViewAsType(source, R.id.my_position, "field 'myPosition'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.bindingPhoneText = Utils.findRequiredViewAsType(source, R.id.binding_phone_text, "field 'bindingPhoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.binding_phone_layout, "field 'bindingPhoneLayout' and method 'onClick'");
    target.bindingPhoneLayout = Utils.castView(view, R.id.binding_phone_layout, "field 'bindingPhoneLayout'", LinearLayout.class);
    bindingPhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bindingEmailText = Utils.findRequiredViewAsType(source, R.id.binding_email_text, "field 'bindingEmailText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.binding_email_layout, "field 'bindingEmailLayout' and method 'onClick'");
    target.bindingEmailLayout = Utils.castView(view, R.id.binding_email_layout, "field 'bindingEmailLayout'", LinearLayout.class);
    bindingEmailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_my_photo, "field 'changeMyPhoto' and method 'onClick'");
    target.changeMyPhoto = Utils.castView(view, R.id.change_my_photo, "field 'changeMyPhoto'", LinearLayout.class);
    changeMyPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This row gets only a click listener and no activity field, so the private userNameLayoutView
    // is the only reference this class keeps to it.
    view = Utils.findRequiredView(source, R.id.user_name_layout, "method 'onClick'");
    userNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checking target first makes a repeated unbind fail with a clear message instead of a
    // NullPointerException on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's widget fields drops its references to the view hierarchy after
    // unbinding.
    target.userHeadImage = null;
    target.userNickname = null;
    target.userName = null;
    target.userSex = null;
    target.nickNameLayout = null;
    target.sexLayout = null;
    target.backLayout = null;
    target.changePassword = null;
    target.myPosition = null;
    target.titleText = null;
    target.bindingPhoneText = null;
    target.bindingPhoneLayout = null;
    target.bindingEmailText = null;
    target.bindingEmailLayout = null;
    target.changeMyPhoto = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable through them.
    userHeadImageView.setOnClickListener(null);
    userHeadImageView = null;
    nickNameLayoutView.setOnClickListener(null);
    nickNameLayoutView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    bindingPhoneLayoutView.setOnClickListener(null);
    bindingPhoneLayoutView = null;
    bindingEmailLayoutView.setOnClickListener(null);
    bindingEmailLayoutView = null;
    changeMyPhotoView.setOnClickListener(null);
    changeMyPhotoView = null;
    userNameLayoutView.setOnClickListener(null);
    userNameLayoutView = null;

    // Cleared last, so the guard above sees null only after every other field has been released.
    this.target = null;
  }
}
