/*
 * Connects the detail activity's fields to its layout and routes clicks. The constructor finds
 * each view by id in the source view, casts it to the field's type and assigns it, and gives the
 * back and sign-up views debouncing listeners that call onViewClicked with the tapped view. unbind
 * undoes this in reverse: it nulls every field, removes both listeners and drops the target. A
 * second unbind throws IllegalStateException.
 */
package com.norvetor.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

public class ActivitySignUpDetailActivity_ViewBinding<T extends ActivitySignUpDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set on the back view.
   */
  private View view2131165268;

  /**
   * Kept so unbind can remove the listener set on the sign-up view.
   */
  private View view2131165854;

  @UiThread
  public ActivitySignUpDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // The view is fetched once and used both for the field and for the listener, so both refer to
    // the same object.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131165268 = view;
    // The debouncing listener passes the tapped view on, so onViewClicked can tell back from
    // sign-up by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.liulan = Utils.findRequiredViewAsType(source, R.id.liulan, "field 'liulan'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    // The content field is looked up as the Tencent WebView type, the type the activity
    // configures.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WebView.class);
    view = Utils.findRequiredView(source, R.id.sign_up, "field 'signUp' and method 'onViewClicked'");
    target.signUp = Utils.castView(view, R.id.sign_up, "field 'signUp'", TextView.class);
    view2131165854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.peixunType = Utils.findRequiredViewAsType(source, R.id.peixun_type, "field 'peixunType'", TextView.class);
    target.peixunDuixiang = Utils.findRequiredViewAsType(source, R.id.peixun_duixiang, "field 'peixunDuixiang'", TextView.class);
    target.peixunFangshi = Utils.findRequiredViewAsType(source, R.id.peixun_fangshi, "field 'peixunFangshi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing here stops a second pass from calling
    // methods on the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.back = null;
    target.title = null;
    target.liulan = null;
    target.time = null;
    target.address = null;
    target.count = null;
    target.content = null;
    target.signUp = null;
    target.peixunType = null;
    target.peixunDuixiang = null;
    target.peixunFangshi = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131165268.setOnClickListener(null);
    view2131165268 = null;
    view2131165854.setOnClickListener(null);
    view2131165854 = null;

    this.target = null;
  }
}
