/*
 * Connects MessageActivity's view fields and click handlers to views under a source view, and
 * undoes this in unbind. The two clickable views are also kept in fields of their own so that
 * unbind can remove their listeners. Clicks go through a debouncing listener that calls the
 * activity's handler methods. unbind nulls every field, detaches both listeners and drops the
 * target, and it throws if called a second time.
 */
package com.norvetor.app;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the listener set on back_layout.
   */
  private View backLayoutClickView;

  private View allReadClickView;

  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup is separate from castView because this one view is both stored as a field and
    // given a click listener; a missing id throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout', method 'onclick', and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutClickView = view;
    // One back click calls onclick and then onViewClicked, in that order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
        target.onViewClicked(clickedView);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // all_read is wired only to onViewClicked.
    view = Utils.findRequiredView(source, R.id.all_read, "field 'allRead' and method 'onViewClicked'");
    target.allRead = Utils.castView(view, R.id.all_read, "field 'allRead'", TextView.class);
    allReadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backLayout = null;
    target.titleText = null;
    target.listView = null;
    target.nullText = null;
    target.rightImage = null;
    target.rightText = null;
    target.rightLayout = null;
    target.refreshLayout = null;
    target.allRead = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    backLayoutClickView.setOnClickListener(null);
    backLayoutClickView = null;
    allReadClickView.setOnClickListener(null);
    allReadClickView = null;

    this.target = null;
  }
}
