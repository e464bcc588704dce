/*
 * Connects MyGradeActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view in source by id and stores it in the matching field on target. For back and
 * grade_rule it also keeps the view and installs a listener that forwards clicks to onViewClicked.
 * unbind undoes all of this by clearing the fields, removing both listeners and dropping target. A
 * second unbind call throws, because target is already null.
 */
package com.norvetor.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class MyGradeActivity_ViewBinding<T extends MyGradeActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. It is set to null by unbind, and that null is how an
     * already cleared binding is recognised.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener installed on back.
     */
    private View view2131165268;

    /**
     * Kept only so unbind can remove the click listener installed on grade_rule.
     */
    private View view2131165493;

    /**
     * Must run on the UI thread and before any code in the activity reads the bound fields. Each
     * description string names the field, and the method for clickable views, for the error raised
     * when a required view is missing or has the wrong type.
     */
    @UiThread
    public MyGradeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // back is both stored as a field and given a click listener, so it is looked up once and
        // then cast, and the same view object serves both uses.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        view2131165268 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are found and cast to their field type in a single call.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.grade_rule, "field 'gradeRule' and method 'onViewClicked'");
        target.gradeRule = Utils.castView(view, R.id.grade_rule, "field 'gradeRule'", TextView.class);
        view2131165493 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining fields follow the same pattern; recyclerview, refreshLayout and rank must
        // have the RecyclerView and SmartRefreshLayout types declared here.
        target.paiming = Utils.findRequiredViewAsType(source, R.id.paiming, "field 'paiming'", TextView.class);
        target.paimingMiaoshu = Utils.findRequiredViewAsType(source, R.id.paiming_miaoshu, "field 'paimingMiaoshu'", TextView.class);
        target.liear = Utils.findRequiredViewAsType(source, R.id.liear, "field 'liear'", LinearLayout.class);
        target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
        target.allGrade = Utils.findRequiredViewAsType(source, R.id.all_grade, "field 'allGrade'", TextView.class);
        target.yearGrade = Utils.findRequiredViewAsType(source, R.id.year_grade, "field 'yearGrade'", TextView.class);
        target.monthGrade = Utils.findRequiredViewAsType(source, R.id.month_grade, "field 'monthGrade'", TextView.class);
        target.askGrade = Utils.findRequiredViewAsType(source, R.id.ask_grade, "field 'askGrade'", TextView.class);
        target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.fotter = Utils.findRequiredViewAsType(source, R.id.fotter, "field 'fotter'", ClassicsFooter.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", RecyclerView.class);
    }

    /**
     * Subclasses that override unbind have to call this version. After it returns, the activity's
     * bound fields are all null and must not be used.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.title = null;
        target.gradeRule = null;
        target.paiming = null;
        target.paimingMiaoshu = null;
        target.liear = null;
        target.linear1 = null;
        target.allGrade = null;
        target.yearGrade = null;
        target.monthGrade = null;
        target.askGrade = null;
        target.none = null;
        target.recyclerview = null;
        target.fotter = null;
        target.refreshLayout = null;
        target.rank = null;

        // Removing the listeners stops the views from holding references back to the activity
        // through the forwarding listener objects.
        view2131165268.setOnClickListener(null);
        view2131165268 = null;
        view2131165493.setOnClickListener(null);
        view2131165493 = null;

        // Clearing target last marks the binding as cleared for the null check at the start of
        // this method.
        this.target = null;
    }
}
