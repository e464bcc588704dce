/*
 * Fills the profile fragment's web view, image and empty-text fields from its inflated layout,
 * then clears them on unbind. The constructor must run on the UI thread with the inflated root
 * view, and unbind may be called only once per binding.
 */
package com.norvetor.train.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvetor.app.R;
import com.tencent.smtt.sdk.WebView;

public class TrainProfileFragment_ViewBinding<T extends TrainProfileFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TrainProfileFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is absent from the layout or the view is not
    // of the expected class.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.None = Utils.findRequiredViewAsType(source, R.id.none, "field 'None'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds the target already nulled and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.webView = null;
    target.img = null;
    target.None = null;

    this.target = null;
  }
}
