/*
 * Binds ZhuanJiaActivity's header, list, empty-text and refresh views by id and makes the back
 * layout call onViewClicked. The back layout is the only view given a listener. unbind removes
 * that listener, nulls every bound field and drops target, and it throws if the binding was
 * already cleared.
 */
package com.norvetor.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvetor.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhuanJiaActivity_ViewBinding<T extends ZhuanJiaActivity> implements Unbinder {
  protected T target;

  private View backLayoutClickView;

  @UiThread
  public ZhuanJiaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View so it can be cast into backLayout and also kept for unbind; a
    // missing id throws here.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutClickView = view;
    // The clicked view is ignored because onViewClicked takes no arguments. The debouncing base
    // class ignores repeat clicks that arrive before the main thread re-enables clicks.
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
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind this.target is null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backLayout = null;
    target.titleText = null;
    target.rightImage = null;
    target.rightText = null;
    target.rightLayout = null;
    target.listView = null;
    target.none = null;
    target.refreshLayout = null;

    // Removing the listener drops the view's reference to target, which the anonymous listener
    // holds.
    backLayoutClickView.setOnClickListener(null);
    backLayoutClickView = null;

    this.target = null;
  }
}
