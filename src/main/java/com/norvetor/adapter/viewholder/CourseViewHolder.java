package com.norvetor.adapter.viewholder;

import android.widget.TextView;

/**
 * The views of a course row, kept in the row's tag.
 */
public class CourseViewHolder {
    public TextView courseName;
}
