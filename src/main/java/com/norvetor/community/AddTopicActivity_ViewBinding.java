/*
 * Binds AddTopicActivity's view fields to views found in a source layout and routes clicks on six
 * of them to onViewClicked, implementing ButterKnife's Unbinder. The constructor looks each view
 * up by id and assigns it to the target; clickable views are also kept in their own fields so
 * unbind can remove their listeners. unbind clears every target field, listener and finally the
 * target, so it can run only once.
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

import io.github.yedaxia.richeditor.RichTextEditor;

public class AddTopicActivity_ViewBinding<T extends AddTopicActivity> implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is caught.
     */
    protected T target;

    /**
     * These six fields each hold one clickable view, assigned in the constructor to cancel,
     * choose_group, add_pic, add_express, publish and zhuanjia in field order, so unbind can
     * detach its listener.
     */
    private View view2131165300;

    private View view2131165324;

    private View view2131165226;

    private View view2131165225;

    private View view2131165743;

    private View view2131166026;

    @UiThread
    public AddTopicActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing required view makes the lookup throw, with this description in the message.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        // The cast checks the view's type against TextView and fails with the field name if it
        // does not match.
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        view2131165300 = view;
        // Each click goes through ButterKnife's DebouncingOnClickListener to the shared
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.publish, "field 'publish' and method 'onViewClicked'");
        target.publish = Utils.castView(view, R.id.publish, "field 'publish'", TextView.class);
        view2131165743 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and cast in one step and not kept here, as
        // there is no listener to remove.
        target.groupPic = Utils.findRequiredViewAsType(source, R.id.group_pic, "field 'groupPic'", ImageView.class);
        target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.choose_group, "field 'chooseGroup' and method 'onViewClicked'");
        target.chooseGroup = Utils.castView(view, R.id.choose_group, "field 'chooseGroup'", LinearLayout.class);
        view2131165324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNewTitle = Utils.findRequiredViewAsType(source, R.id.et_new_title, "field 'etNewTitle'", EditText.class);
        target.richEditor = Utils.findRequiredViewAsType(source, R.id.rich_editor, "field 'richEditor'", RichTextEditor.class);
        target.contentNew = Utils.findRequiredViewAsType(source, R.id.content_new, "field 'contentNew'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_pic, "field 'addPic' and method 'onViewClicked'");
        target.addPic = Utils.castView(view, R.id.add_pic, "field 'addPic'", ImageView.class);
        view2131165226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_express, "field 'addExpress' and method 'onViewClicked'");
        target.addExpress = Utils.castView(view, R.id.add_express, "field 'addExpress'", ImageView.class);
        view2131165225 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhuanjia, "field 'zhuanjia' and method 'onViewClicked'");
        target.zhuanjia = Utils.castView(view, R.id.zhuanjia, "field 'zhuanjia'", TextView.class);
        view2131166026 = view;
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
        // A second call fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are nulled so the activity holds no views after unbinding.
        target.cancel = null;
        target.publish = null;
        target.groupPic = null;
        target.groupName = null;
        target.chooseGroup = null;
        target.etNewTitle = null;
        target.richEditor = null;
        target.contentNew = null;
        target.addPic = null;
        target.addExpress = null;
        target.zhuanjia = null;

        // Each listener is removed before its stored view is dropped, so the view no longer calls
        // into the activity.
        view2131165300.setOnClickListener(null);
        view2131165300 = null;
        view2131165743.setOnClickListener(null);
        view2131165743 = null;
        view2131165324.setOnClickListener(null);
        view2131165324 = null;
        view2131165226.setOnClickListener(null);
        view2131165226 = null;
        view2131165225.setOnClickListener(null);
        view2131165225 = null;
        view2131166026.setOnClickListener(null);
        view2131166026 = null;

        // Cleared last, marking the binding as released for the check above.
        this.target = null;
    }
}
