/*
 * Wires NewTrainDetailActivity to its layout. The constructor looks up every bound view in source
 * by id, casts it to its field's type, stores it on target, and hooks the back layout's click to
 * target.onViewClicked. unbind reverses this by nulling each field and the click listener, and it
 * can succeed only once per binding. Every lookup is required, so a layout that lacks one of these
 * ids, or holds a different view type under it, fails in the constructor instead of leaving a
 * field null.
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

public class NewTrainDetailActivity_ViewBinding<T extends NewTrainDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  private View backLayoutView;

  @UiThread
  public NewTrainDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description when the id is
    // absent. The description names both the field and the method because this one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    // castView throws if the view found is not a LinearLayout, which keeps the field's declared
    // type true.
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the first one, so a fast double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType does the required lookup and the typed cast in one call. These views
    // have no click handler, so no View reference is kept for them.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", TextView.class);
    target.shenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.shenfenzhenghao, "field 'shenfenzhenghao'", TextView.class);
    target.danwei = Utils.findRequiredViewAsType(source, R.id.danwei, "field 'danwei'", TextView.class);
    target.starttime = Utils.findRequiredViewAsType(source, R.id.starttime, "field 'starttime'", TextView.class);
    target.endtime = Utils.findRequiredViewAsType(source, R.id.endtime, "field 'endtime'", TextView.class);
    target.peixunleixing = Utils.findRequiredViewAsType(source, R.id.peixunleixing, "field 'peixunleixing'", TextView.class);
    target.peixunneirong = Utils.findRequiredViewAsType(source, R.id.peixunneirong, "field 'peixunneirong'", TextView.class);
    target.peixunfangshi = Utils.findRequiredViewAsType(source, R.id.peixunfangshi, "field 'peixunfangshi'", TextView.class);
    target.peixunriqi = Utils.findRequiredViewAsType(source, R.id.peixunriqi, "field 'peixunriqi'", TextView.class);
    target.kaohebumen = Utils.findRequiredViewAsType(source, R.id.kaohebumen, "field 'kaohebumen'", TextView.class);
    target.shifoujige = Utils.findRequiredViewAsType(source, R.id.shifoujige, "field 'shifoujige'", TextView.class);
    target.fazhegnshijian = Utils.findRequiredViewAsType(source, R.id.fazhegnshijian, "field 'fazhegnshijian'", TextView.class);
    target.fazhengmingcheng = Utils.findRequiredViewAsType(source, R.id.fazhengmingcheng, "field 'fazhengmingcheng'", TextView.class);
    target.fazhengbumen = Utils.findRequiredViewAsType(source, R.id.fazhengbumen, "field 'fazhengbumen'", TextView.class);
    target.fazhengbianhao = Utils.findRequiredViewAsType(source, R.id.fazhengbianhao, "field 'fazhengbianhao'", TextView.class);
    target.youxiaoqixian = Utils.findRequiredViewAsType(source, R.id.youxiaoqixian, "field 'youxiaoqixian'", TextView.class);
    target.youxaioqizhi = Utils.findRequiredViewAsType(source, R.id.youxaioqizhi, "field 'youxaioqizhi'", TextView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backLayout = null;
    target.titleText = null;
    target.rightImage = null;
    target.rightText = null;
    target.rightLayout = null;
    target.xingming = null;
    target.shenfenzhenghao = null;
    target.danwei = null;
    target.starttime = null;
    target.endtime = null;
    target.peixunleixing = null;
    target.peixunneirong = null;
    target.peixunfangshi = null;
    target.peixunriqi = null;
    target.kaohebumen = null;
    target.shifoujige = null;
    target.fazhegnshijian = null;
    target.fazhengmingcheng = null;
    target.fazhengbumen = null;
    target.fazhengbianhao = null;
    target.youxiaoqixian = null;
    target.youxaioqizhi = null;
    target.beizhu = null;

    // Removing the listener drops the anonymous listener's hold on target, so the view no longer
    // keeps the activity reachable.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;

    // Marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
