/*
 * Connects MyIntegeActivity's annotated fields and its click handler to the layout. The
 * constructor finds each view in source and stores it in the matching field on target. For
 * back_layout, integer_ruler, jifenmingxi, jifenlipin and jifenpaihang it also keeps the view and
 * installs a listener that forwards clicks to onViewClicked. unbind clears every field, removes
 * those five listeners and drops target, so the binding can be undone only once.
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

public class MyIntegeActivity_ViewBinding<T extends MyIntegeActivity> implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and a null value means the bindings are
     * already cleared.
     */
    protected T target;

    /**
     * Each of these five view fields is kept only so that unbind can remove the click listener
     * installed on that view.
     */
    private View view2131165269;

    private View view2131165546;

    private View view2131165562;

    private View view2131165561;

    private View view2131165563;

    /**
     * Must run on the UI thread before the activity reads its bound fields. The description
     * strings name the field, and the click method where there is one, for the error raised if a
     * view is missing or has the wrong type.
     */
    @UiThread
    public MyIntegeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Clickable views are looked up once and then cast, so the stored field and the view that
        // receives the listener are the same object.
        view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
        target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
        view2131165269 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in a single call each.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
        target.core = Utils.findRequiredViewAsType(source, R.id.core, "field 'core'", TextView.class);
        view = Utils.findRequiredView(source, R.id.integer_ruler, "field 'integerRuler' and method 'onViewClicked'");
        target.integerRuler = Utils.castView(view, R.id.integer_ruler, "field 'integerRuler'", TextView.class);
        view2131165546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // jifenmingxi gets a forwarding listener like the other clickable views, so its clicks
        // reach onViewClicked too.
        view = Utils.findRequiredView(source, R.id.jifenmingxi, "field 'jifenmingxi' and method 'onViewClicked'");
        target.jifenmingxi = Utils.castView(view, R.id.jifenmingxi, "field 'jifenmingxi'", LinearLayout.class);
        view2131165562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jifenlipin, "field 'jifenlipin' and method 'onViewClicked'");
        target.jifenlipin = Utils.castView(view, R.id.jifenlipin, "field 'jifenlipin'", LinearLayout.class);
        view2131165561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jifenpaihang, "field 'jifenpaihang' and method 'onViewClicked'");
        target.jifenpaihang = Utils.castView(view, R.id.jifenpaihang, "field 'jifenpaihang'", LinearLayout.class);
        view2131165563 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // recycler, refreshLayout and nullText must have the RecyclerView, SmartRefreshLayout and
        // TextView types declared here.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
    }

    /**
     * Overrides of unbind must call this version. Afterwards every bound field on the activity is
     * null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backLayout = null;
        target.titleText = null;
        target.rightImage = null;
        target.rightText = null;
        target.rightLayout = null;
        target.core = null;
        target.integerRuler = null;
        target.jifenmingxi = null;
        target.jifenlipin = null;
        target.jifenpaihang = null;
        target.recycler = null;
        target.refreshLayout = null;
        target.nullText = null;

        // Removing each listener stops the views from keeping the activity reachable through the
        // forwarding listener objects.
        view2131165269.setOnClickListener(null);
        view2131165269 = null;
        view2131165546.setOnClickListener(null);
        view2131165546 = null;
        view2131165562.setOnClickListener(null);
        view2131165562 = null;
        view2131165561.setOnClickListener(null);
        view2131165561 = null;
        view2131165563.setOnClickListener(null);
        view2131165563 = null;

        // target is cleared last so that a repeated unbind fails the null check at the top instead
        // of touching cleared views.
        this.target = null;
    }
}
