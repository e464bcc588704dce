/*
 * Binds the topic detail screen's views into the target activity's fields and wires two clickable
 * icons, then undoes all of it on unbind. The constructor looks up each id under source and stores
 * the cast view in the matching target field. The topic_zan and topic_share icons also get click
 * listeners that forward the clicked view to target.onViewClicked. unbind may run once after
 * construction: it nulls every field, detaches both listeners and drops target, and a second call
 * throws.
 */
package com.norvetor.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvetor.app.R;
import com.norvetor.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

public class TopicDetailAcivity_ViewBinding<T extends TopicDetailAcivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on the topic_zan view, since target.topicZan
   * itself is nulled there.
   */
  private View topicZanClickView;

  private View topicShareClickView;

  @UiThread
  public TopicDetailAcivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is absent from source
    // or the view has another class. A layout change that drops or retypes one of these views
    // therefore fails here at bind time rather than later through a null field.
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.topicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'topicTitle'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.publisherName = Utils.findRequiredViewAsType(source, R.id.publisher_name, "field 'publisherName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.browseCount = Utils.findRequiredViewAsType(source, R.id.browse_count, "field 'browseCount'", TextView.class);
    target.zanCount = Utils.findRequiredViewAsType(source, R.id.zan_count, "field 'zanCount'", TextView.class);
    target.topicContent = Utils.findRequiredViewAsType(source, R.id.topic_content, "field 'topicContent'", WebView.class);
    target.commentListview = Utils.findRequiredViewAsType(source, R.id.comment_listview, "field 'commentListview'", NoScrollListView.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentNum'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", TextView.class);
    // Found first as a plain View so the same reference can be cast into the field, remembered for
    // unbind and given a listener; the description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.topic_zan, "field 'topicZan' and method 'onViewClicked'");
    target.topicZan = Utils.castView(view, R.id.topic_zan, "field 'topicZan'", ImageView.class);
    topicZanClickView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind clears it. The debouncing base class ignores repeat clicks that arrive before the
    // main thread re-enables clicks after the previous one. Both icons pass the clicked view p0 to
    // the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_share, "field 'topicShare' and method 'onViewClicked'");
    target.topicShare = Utils.castView(view, R.id.topic_share, "field 'topicShare'", ImageView.class);
    topicShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind this.target is null, so any later call fails here instead of
    // dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backLayout = null;
    target.titleText = null;
    target.rightImage = null;
    target.rightText = null;
    target.rightLayout = null;
    target.topicTitle = null;
    target.head = null;
    target.publisherName = null;
    target.time = null;
    target.browseCount = null;
    target.zanCount = null;
    target.topicContent = null;
    target.commentListview = null;
    target.nullText = null;
    target.commentEdit = null;
    target.commentNum = null;
    target.loading = null;
    target.topicZan = null;
    target.topicShare = null;
    target.refreshLayout = null;

    // Removing the listeners breaks the link from these views back to target that the anonymous
    // listeners hold.
    topicZanClickView.setOnClickListener(null);
    topicZanClickView = null;
    topicShareClickView.setOnClickListener(null);
    topicShareClickView = null;

    // Cleared last, after every field and listener, so the guard above only trips once the whole
    // teardown has finished.
    this.target = null;
  }
}
