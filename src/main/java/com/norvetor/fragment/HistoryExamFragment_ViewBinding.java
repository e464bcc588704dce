/*
 * Binds eight views of the history-exam screen into HistoryExamFragment fields and sends clicks on
 * count, cover and choose_time to onViewClicked. The clickable views are kept in private fields so
 * unbind can detach their listeners after nulling the fragment's fields. unbind may run only once
 * per binding.
 */
package com.norvetor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvetor.app.R;

public class HistoryExamFragment_ViewBinding<T extends HistoryExamFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can clear this view's listener; the two fields below serve the same purpose.
   */
  private View countClickView;

  private View coverClickView;

  private View chooseTimeClickView;

  @UiThread
  public HistoryExamFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.choose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'choose'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.count, "field 'count' and method 'onViewClicked'");
    target.count = Utils.castView(view, R.id.count, "field 'count'", TextView.class);
    countClickView = view;
    // Debounced, so a fast double tap on count does not toggle the month panel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover, "field 'cover' and method 'onViewClicked'");
    // cover is stored as a plain View, so no cast is needed.
    target.cover = view;
    coverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.linearChooseTime = Utils.findRequiredViewAsType(source, R.id.linear_choose_time, "field 'linearChooseTime'", LinearLayout.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_time, "field 'chooseTime' and method 'onViewClicked'");
    target.chooseTime = Utils.castView(view, R.id.choose_time, "field 'chooseTime'", LinearLayout.class);
    chooseTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Thrown on a second unbind, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerView = null;
    target.choose = null;
    target.count = null;
    target.cover = null;
    target.listView = null;
    target.linearChooseTime = null;
    target.timeTextView = null;
    target.chooseTime = null;

    // Listeners are removed through the kept views, because the fragment fields were already
    // nulled above.
    countClickView.setOnClickListener(null);
    countClickView = null;
    coverClickView.setOnClickListener(null);
    coverClickView = null;
    chooseTimeClickView.setOnClickListener(null);
    chooseTimeClickView = null;

    this.target = null;
  }
}
