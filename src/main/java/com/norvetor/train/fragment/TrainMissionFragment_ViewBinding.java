/*
 * Fills the mission fragment's list and empty-text fields from its inflated layout and clears them
 * on unbind. The constructor sets the fields on the target, and unbind nulls them and drops the
 * target, so it works only once.
 */
package com.norvetor.train.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvetor.app.R;

public class TrainMissionFragment_ViewBinding<T extends TrainMissionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TrainMissionFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has a different type.
    target.trainCourseListView = Utils.findRequiredViewAsType(source, R.id.train_course_listview, "field 'trainCourseListView'", RecyclerView.class);
    target.None = Utils.findRequiredViewAsType(source, R.id.none, "field 'None'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.trainCourseListView = null;
    target.None = null;

    this.target = null;
  }
}
