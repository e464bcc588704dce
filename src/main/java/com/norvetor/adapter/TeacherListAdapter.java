/*
 * Fills a ListView of teachers, each row with a round head image, a name and a title chosen by the
 * star flag. Rows are recycled through a TeacherViewHolder stored as the view's tag.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvetor.adapter.viewholder.TeacherViewHolder;
import com.norvetor.app.R;
import com.norvetor.base.BaseAdapter;
import com.norvetor.entity.EntityPublic;
import com.norvetor.utils.Address;
import com.norvetor.utils.GlideUtil;

import java.util.List;

public class TeacherListAdapter extends BaseAdapter<EntityPublic> {

    public TeacherListAdapter(Context context, List<EntityPublic> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TeacherViewHolder holder;
        // A new row is inflated and its views are looked up once; a recycled row gets its holder
        // back from the tag, which saves repeating findViewById.
        if (convertView == null) {
            holder = new TeacherViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_teacher_list, null);
            holder.teacherImage = (ImageView) convertView.findViewById(R.id.teacher_image);
            holder.teacherName = (TextView) convertView.findViewById(R.id.teacher_name);
            holder.teacherPosition = (TextView) convertView.findViewById(R.id.teacher_position);
            convertView.setTag(holder);
        } else {
            holder = (TeacherViewHolder) convertView.getTag();
        }
        EntityPublic teacher = getList().get(position);
        // The image URL is Address.IMAGE_NET followed by the teacher's picPath.
        GlideUtil.loadCircleHeadImage(getContext(), Address.IMAGE_NET+teacher.getPicPath(), holder.teacherImage);
        holder.teacherName.setText(teacher.getName());
        // isStar 0 gets one title, and any other value gets the other.
        if (teacher.getIsStar() == 0)
            holder.teacherPosition.setText("高级讲师");
        else
            holder.teacherPosition.setText("首席讲师");

        return convertView;
    }
}
