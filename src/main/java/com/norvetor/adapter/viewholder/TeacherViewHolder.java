package com.norvetor.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a teacher row, kept in the row's tag.
 */
public class TeacherViewHolder {
    public ImageView teacherImage;
    public TextView teacherName;
    public TextView teacherPosition;
}
