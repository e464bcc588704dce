/*
 * Connects a HomeFragment to the views of its layout and routes taps back to it. The constructor
 * finds nineteen views by id under source and stores each in the target's field. For the eleven
 * clickable ones it also keeps the view in a field here and attaches a listener that calls
 * target.onViewClicked with the tapped view. unbind clears the target's fields, detaches those
 * eleven listeners and forgets the target, so a binding can be unbound only once.
 */
package com.norvetor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvetor.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is held here as well as in the target, because unbind nulls the target's
   * fields first and still needs these references to remove the listeners.
   */
  private View view2131165442;

  private View view2131165541;

  private View view2131165511;

  private View view2131166029;

  private View view2131165680;

  private View view2131165798;

  private View view2131165643;

  private View view2131165645;

  private View view2131165646;

  private View view2131165449;

  private View view2131165242;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source, and castView fails if the view is
    // not a TextView. The message names both the field and the method, so either failure points to
    // what needs the view.
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'editText' and method 'onViewClicked'");
    target.editText = Utils.castView(view, R.id.edit_text, "field 'editText'", TextView.class);
    view2131165442 = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself, so a
    // quick double tap calls onViewClicked once. All eleven listeners forward to the same method,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sao_code, "field 'imgSaoCode' and method 'onViewClicked'");
    target.imgSaoCode = Utils.castView(view, R.id.img_sao_code, "field 'imgSaoCode'", ImageView.class);
    view2131165541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // messageCount has no click binding, so the typed lookup finds and casts it in one step and no
    // field here keeps it.
    target.messageCount = Utils.findRequiredViewAsType(source, R.id.message_count, "field 'messageCount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_message, "field 'homeMessage' and method 'onViewClicked'");
    target.homeMessage = Utils.castView(view, R.id.home_message, "field 'homeMessage'", RelativeLayout.class);
    view2131165511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.zhuanti_sign_up, "field 'zhuantiSignUp' and method 'onViewClicked'");
    target.zhuantiSignUp = Utils.castView(view, R.id.zhuanti_sign_up, "field 'zhuantiSignUp'", LinearLayout.class);
    view2131166029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_course, "field 'openCourse' and method 'onViewClicked'");
    target.openCourse = Utils.castView(view, R.id.open_course, "field 'openCourse'", LinearLayout.class);
    view2131165680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_rank, "field 'scoreRank' and method 'onViewClicked'");
    target.scoreRank = Utils.castView(view, R.id.score_rank, "field 'scoreRank'", LinearLayout.class);
    view2131165798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_course, "field 'moreCourse' and method 'onViewClicked'");
    target.moreCourse = Utils.castView(view, R.id.more_course, "field 'moreCourse'", TextView.class);
    view2131165643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseRecyclerview = Utils.findRequiredViewAsType(source, R.id.course_recyclerview, "field 'courseRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_sign_up, "field 'moreSignUp' and method 'onViewClicked'");
    target.moreSignUp = Utils.castView(view, R.id.more_sign_up, "field 'moreSignUp'", TextView.class);
    view2131165645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhuanti = Utils.findRequiredViewAsType(source, R.id.zhuanti, "field 'zhuanti'", LinearLayout.class);
    target.signupRecyclerview = Utils.findRequiredViewAsType(source, R.id.signup_recyclerview, "field 'signupRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_zixun, "field 'moreZixun' and method 'onViewClicked'");
    target.moreZixun = Utils.castView(view, R.id.more_zixun, "field 'moreZixun'", TextView.class);
    view2131165646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inforRecyclerview = Utils.findRequiredViewAsType(source, R.id.infor_recyclerview, "field 'inforRecyclerview'", RecyclerView.class);
    // Only the reference is bound here; the refresh and load-more listeners are attached later in
    // HomeFragment.addListener.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.everyday_exam, "field 'everydayExam' and method 'onViewClicked'");
    target.everydayExam = Utils.castView(view, R.id.everyday_exam, "field 'everydayExam'", LinearLayout.class);
    view2131165449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.overStatus = Utils.findRequiredViewAsType(source, R.id.over_status, "field 'overStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_men, "field 'allMen' and method 'onViewClicked'");
    target.allMen = Utils.castView(view, R.id.all_men, "field 'allMen'", LinearLayout.class);
    view2131165242 = view;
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
    // A second call throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editText = null;
    target.imgSaoCode = null;
    target.messageCount = null;
    target.homeMessage = null;
    target.banner = null;
    target.zhuantiSignUp = null;
    target.openCourse = null;
    target.scoreRank = null;
    target.moreCourse = null;
    target.courseRecyclerview = null;
    target.moreSignUp = null;
    target.zhuanti = null;
    target.signupRecyclerview = null;
    target.moreZixun = null;
    target.inforRecyclerview = null;
    target.refreshLayout = null;
    target.everydayExam = null;
    target.overStatus = null;
    target.allMen = null;

    // Removing each listener drops that view's reference to the captured target. Without this step
    // the fragment stays reachable from any of these views that outlives the binding.
    view2131165442.setOnClickListener(null);
    view2131165442 = null;
    view2131165541.setOnClickListener(null);
    view2131165541 = null;
    view2131165511.setOnClickListener(null);
    view2131165511 = null;
    view2131166029.setOnClickListener(null);
    view2131166029 = null;
    view2131165680.setOnClickListener(null);
    view2131165680 = null;
    view2131165798.setOnClickListener(null);
    view2131165798 = null;
    view2131165643.setOnClickListener(null);
    view2131165643 = null;
    view2131165645.setOnClickListener(null);
    view2131165645 = null;
    view2131165646.setOnClickListener(null);
    view2131165646 = null;
    view2131165449.setOnClickListener(null);
    view2131165449 = null;
    view2131165242.setOnClickListener(null);
    view2131165242 = null;

    this.target = null;
  }
}
