/*
 * Connects CommunityFragment's annotated fields to views in its inflated layout and sends clicks
 * on eight views to onViewClicked, then undoes this in unbind. The constructor looks up each
 * required view by id and casts it to its field's type. It keeps each clickable view in a private
 * field so unbind can detach its listener. unbind may run only once: it clears target at the end,
 * and a second call throws.
 */
package com.norvetor.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvetor.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityFragment_ViewBinding<T extends CommunityFragment> implements Unbinder {
  /**
   * Null after unbind; unbind uses a null target to detect a repeated call.
   */
  protected T target;

  /**
   * These references exist only so unbind can remove the click listeners; views without clicks
   * need none.
   */
  private View communitySearchView;

  private View hotGroupMoreView;

  private View hotGroupRyNullView;

  private View allRelateView;

  private View mineRelateView;

  private View huifuRelateView;

  private View aiteRelateView;

  private View addTopicView;

  @UiThread
  public CommunityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source; the description text names the
    // field and method for that failure message.
    view = Utils.findRequiredView(source, R.id.community_search, "field 'communitySearch' and method 'onViewClicked'");
    target.communitySearch = Utils.castView(view, R.id.community_search, "field 'communitySearch'", RelativeLayout.class);
    communitySearchView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick. Every clickable
    // view forwards to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_group_more, "field 'hotGroupMore' and method 'onViewClicked'");
    target.hotGroupMore = Utils.castView(view, R.id.hot_group_more, "field 'hotGroupMore'", TextView.class);
    hotGroupMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click bindings are looked up and cast in one step and need no stored
    // reference.
    target.hotGroupRy = Utils.findRequiredViewAsType(source, R.id.hot_group_ry, "field 'hotGroupRy'", RecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.hot_group_ry_null, "field 'hotGroupRyNull' and method 'onViewClicked'");
    target.hotGroupRyNull = Utils.castView(view, R.id.hot_group_ry_null, "field 'hotGroupRyNull'", TextView.class);
    hotGroupRyNullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.allTopic = Utils.findRequiredViewAsType(source, R.id.all_topic, "field 'allTopic'", TextView.class);
    // The underline views are plain View fields, so no cast is needed.
    target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
    view = Utils.findRequiredView(source, R.id.all_relate, "field 'allRelate' and method 'onViewClicked'");
    target.allRelate = Utils.castView(view, R.id.all_relate, "field 'allRelate'", RelativeLayout.class);
    allRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mineTopic = Utils.findRequiredViewAsType(source, R.id.mine_topic, "field 'mineTopic'", TextView.class);
    target.mineView = Utils.findRequiredView(source, R.id.mine_view, "field 'mineView'");
    view = Utils.findRequiredView(source, R.id.mine_relate, "field 'mineRelate' and method 'onViewClicked'");
    target.mineRelate = Utils.castView(view, R.id.mine_relate, "field 'mineRelate'", RelativeLayout.class);
    mineRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.huifuTopic = Utils.findRequiredViewAsType(source, R.id.huifu_topic, "field 'huifuTopic'", TextView.class);
    target.huifuView = Utils.findRequiredView(source, R.id.huifu_view, "field 'huifuView'");
    view = Utils.findRequiredView(source, R.id.huifu_relate, "field 'huifuRelate' and method 'onViewClicked'");
    target.huifuRelate = Utils.castView(view, R.id.huifu_relate, "field 'huifuRelate'", RelativeLayout.class);
    huifuRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.aiteTopic = Utils.findRequiredViewAsType(source, R.id.aite_topic, "field 'aiteTopic'", TextView.class);
    target.aiteView = Utils.findRequiredView(source, R.id.aite_view, "field 'aiteView'");
    view = Utils.findRequiredView(source, R.id.aite_relate, "field 'aiteRelate' and method 'onViewClicked'");
    target.aiteRelate = Utils.castView(view, R.id.aite_relate, "field 'aiteRelate'", RelativeLayout.class);
    aiteRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // add_topic has no field in the fragment; only its click is bound, and the view is still kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.add_topic, "method 'onViewClicked'");
    addTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying into a local lets the null check run before any field is cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the fragment keeps no view references once its views are gone.
    target.communitySearch = null;
    target.hotGroupMore = null;
    target.hotGroupRy = null;
    target.listView = null;
    target.nullText = null;
    target.refreshLayout = null;
    target.hotGroupRyNull = null;
    target.allTopic = null;
    target.allView = null;
    target.allRelate = null;
    target.mineTopic = null;
    target.mineView = null;
    target.mineRelate = null;
    target.huifuTopic = null;
    target.huifuView = null;
    target.huifuRelate = null;
    target.aiteTopic = null;
    target.aiteView = null;
    target.aiteRelate = null;

    // Each stored clickable view loses its listener, so no click reaches the fragment after
    // unbind.
    communitySearchView.setOnClickListener(null);
    communitySearchView = null;
    hotGroupMoreView.setOnClickListener(null);
    hotGroupMoreView = null;
    hotGroupRyNullView.setOnClickListener(null);
    hotGroupRyNullView = null;
    allRelateView.setOnClickListener(null);
    allRelateView = null;
    mineRelateView.setOnClickListener(null);
    mineRelateView = null;
    huifuRelateView.setOnClickListener(null);
    huifuRelateView = null;
    aiteRelateView.setOnClickListener(null);
    aiteRelateView = null;
    addTopicView.setOnClickListener(null);
    addTopicView = null;

    // Clearing target makes the check at the top reject a second unbind.
    this.target = null;
  }
}
