/*
 * Shows a flat list of child subjects, one name per cell, and reports the name and id of a tapped
 * cell through SubjectItemClick. CourseOneSubjectAdapter creates one of these for each row, sets
 * its listener right after construction and passes each callback upward.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvetor.app.R;
import com.norvetor.entity.EntityPublic;

import java.util.List;

public class CourseTwoSubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EntityPublic> mList;
    private Context mContext;
    /**
     * Must be set before any cell is tapped, because onClick calls it without a null check.
     */
    SubjectItemClick listener;


    public void setListener(SubjectItemClick listener) {
        this.listener = listener;
    }

    /**
     * The list is kept by reference, so its size and contents at bind time decide what is shown.
     */
    public CourseTwoSubjectAdapter(List<EntityPublic> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_course_subject_two, parent, false));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).displayData(mList.get(position));

    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView two_subject_text;

        public MyHolder(View itemView) {
            super(itemView);
            two_subject_text = (TextView) itemView.findViewById(R.id.two_subject_text);
        }

        public void displayData(EntityPublic entity) {
            two_subject_text.setText(entity.getSubjectName());
            // A new click listener is attached on each bind, so a recycled holder reports the
            // entity it shows now, not the one it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSubjectItem(entity.getSubjectName(),entity.getSubjectId());


                }
            });
        }
    }

    public interface SubjectItemClick {
        /**
         * @param str   二级科目名称
         * @param level 科目ID
         */
        void onSubjectItem(String str, int level);
    }

}
