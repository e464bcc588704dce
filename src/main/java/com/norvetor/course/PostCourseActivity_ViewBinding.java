/*
 * Binds a PostCourseActivity to the views of its layout and routes their clicks back to it. The
 * constructor looks up each required view under a source view, casts it to the declared class and
 * stores it in a field of the activity. Eight of those views also get a debouncing click listener
 * that forwards to the activity's single onViewClicked method, and each is kept in a field of this
 * object. unbind reverses all of this: it nulls every activity field it set, removes the eight
 * listeners and drops the target. It may run only once; a second call throws.
 */
package com.norvetor.course;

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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * The type bound lets a subclass of PostCourseActivity be bound by the same code, as long as it
 * inherits the annotated fields and onViewClicked.
 */
public class PostCourseActivity_ViewBinding<T extends PostCourseActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is the only marker unbind uses to tell
   * a repeated call apart.
   */
  protected T target;

  /**
   * This field and the seven like it below hold the views that received a click listener. unbind
   * reaches them through these fields because by then the matching activity fields have already
   * been set to null.
   */
  private View view2131165269;

  private View view2131165245;

  private View view2131165778;

  private View view2131165328;

  private View view2131165887;

  private View view2131165487;

  private View view2131165303;

  private View view2131165326;

  @UiThread
  public PostCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView followed by castView rather than one typed lookup. The
    // untyped View reference is needed both for the listener and for the field that unbind later
    // clears.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view2131165269 = view;
    // The library's debouncing listener drops a click that arrives before its re-enable step has
    // run on the main thread. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call this same method with the clicked view. The activity has to
        // tell them apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are looked up and cast in one call, and only the activity keeps a
    // reference to them.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.post = Utils.findRequiredViewAsType(source, R.id.post, "field 'post'", TextView.class);
    target.allCourse = Utils.findRequiredViewAsType(source, R.id.all_course, "field 'allCourse'", TextView.class);
    target.overRequiredCourse = Utils.findRequiredViewAsType(source, R.id.over_required_course, "field 'overRequiredCourse'", TextView.class);
    target.overChoosedCourse = Utils.findRequiredViewAsType(source, R.id.over_choosed_course, "field 'overChoosedCourse'", TextView.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", TextView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.all_relat, "field 'allRelat' and method 'onViewClicked'");
    target.allRelat = Utils.castView(view, R.id.all_relat, "field 'allRelat'", RelativeLayout.class);
    view2131165245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.required = Utils.findRequiredViewAsType(source, R.id.required, "field 'required'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.required_relat, "field 'requiredRelat' and method 'onViewClicked'");
    target.requiredRelat = Utils.castView(view, R.id.required_relat, "field 'requiredRelat'", RelativeLayout.class);
    view2131165778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.choosed = Utils.findRequiredViewAsType(source, R.id.choosed, "field 'choosed'", TextView.class);
    target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tag3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.choosed_relat, "field 'choosedRelat' and method 'onViewClicked'");
    target.choosedRelat = Utils.castView(view, R.id.choosed_relat, "field 'choosedRelat'", RelativeLayout.class);
    view2131165328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The stuied_course view is bound as a TextView and is still clickable, so it follows the same
    // listener pattern as the layout containers.
    view = Utils.findRequiredView(source, R.id.stuied_course, "field 'stuiedCourse' and method 'onViewClicked'");
    target.stuiedCourse = Utils.castView(view, R.id.stuied_course, "field 'stuiedCourse'", TextView.class);
    view2131165887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_on, "field 'goOn' and method 'onViewClicked'");
    target.goOn = Utils.castView(view, R.id.go_on, "field 'goOn'", TextView.class);
    view2131165487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_go_on, "field 'cancelGoOn' and method 'onViewClicked'");
    target.cancelGoOn = Utils.castView(view, R.id.cancel_go_on, "field 'cancelGoOn'", LinearLayout.class);
    view2131165303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goOnLinear = Utils.findRequiredViewAsType(source, R.id.go_on_linear, "field 'goOnLinear'", LinearLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.choose_type, "field 'chooseType' and method 'onViewClicked'");
    target.chooseType = Utils.castView(view, R.id.choose_type, "field 'chooseType'", LinearLayout.class);
    view2131165326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zeroCourse = Utils.findRequiredViewAsType(source, R.id.zero_course, "field 'zeroCourse'", LinearLayout.class);
    target.noneCourse = Utils.findRequiredViewAsType(source, R.id.none_course, "field 'noneCourse'", LinearLayout.class);
    target.course_count_linear = Utils.findRequiredViewAsType(source, R.id.course_count_linear, "field 'course_count_linear'", LinearLayout.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
    target.haveCourse = Utils.findRequiredViewAsType(source, R.id.have_course, "field 'haveCourse'", LinearLayout.class);
    target.allRequiredCourse = Utils.findRequiredViewAsType(source, R.id.all_required_course, "field 'allRequiredCourse'", TextView.class);
    target.allChoosedCourse = Utils.findRequiredViewAsType(source, R.id.all_choosed_course, "field 'allChoosedCourse'", TextView.class);
    // fotter and refreshLayout are classes from the SmartRefreshLayout library. The layout must
    // declare exactly these classes, or the cast in the lookup throws.
    target.fotter = Utils.findRequiredViewAsType(source, R.id.fotter, "field 'fotter'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the null check and all the clearing below act on one
    // reference.
    T target = this.target;
    // Guards against a repeated unbind. After the first call this.target is null, so a later call
    // stops here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the activity from holding the views after unbind. Code in the
    // activity that reads them afterwards gets null.
    target.backLayout = null;
    target.titleText = null;
    target.rightImage = null;
    target.rightText = null;
    target.rightLayout = null;
    target.name = null;
    target.post = null;
    target.allCourse = null;
    target.overRequiredCourse = null;
    target.overChoosedCourse = null;
    target.all = null;
    target.tag1 = null;
    target.allRelat = null;
    target.required = null;
    target.tag2 = null;
    target.requiredRelat = null;
    target.choosed = null;
    target.tag3 = null;
    target.choosedRelat = null;
    target.recyclerview = null;
    target.stuiedCourse = null;
    target.goOn = null;
    target.cancelGoOn = null;
    target.goOnLinear = null;
    target.type = null;
    target.down = null;
    target.chooseType = null;
    target.zeroCourse = null;
    target.noneCourse = null;
    target.course_count_linear = null;
    target.none = null;
    target.haveCourse = null;
    target.allRequiredCourse = null;
    target.allChoosedCourse = null;
    target.fotter = null;
    target.refreshLayout = null;

    // Each listener is an anonymous class that captures target. Removing it means the view no
    // longer keeps the activity reachable. Clearing the field then lets this object drop the view
    // too.
    view2131165269.setOnClickListener(null);
    view2131165269 = null;
    view2131165245.setOnClickListener(null);
    view2131165245 = null;
    view2131165778.setOnClickListener(null);
    view2131165778 = null;
    view2131165328.setOnClickListener(null);
    view2131165328 = null;
    view2131165887.setOnClickListener(null);
    view2131165887 = null;
    view2131165487.setOnClickListener(null);
    view2131165487 = null;
    view2131165303.setOnClickListener(null);
    view2131165303 = null;
    view2131165326.setOnClickListener(null);
    view2131165326 = null;

    // Cleared last so every step above still has a target. Its null state makes any later unbind
    // call throw at the guard.
    this.target = null;
  }
}
