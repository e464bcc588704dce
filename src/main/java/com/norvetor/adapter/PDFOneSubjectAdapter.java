/*
 * Shows first-level exam subjects as rows, each with a title. When a subject has children, its row
 * also holds a nested two-column grid driven by a WenkuTwoSubjectAdapter. Taps on a title and on
 * any child cell both go to the single SubjectItemClick given through setListener, so the host
 * handles both levels with one name-and-id callback. The listener must be set before the first
 * tap, because clicks call it without a null check.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvetor.app.R;
import com.norvetor.entity.EntityPublic;

import java.util.List;

/**
 * First-level exam subjects, each with a two-column grid of its child subjects; a tap on either
 * level hands the subject's name and id to the one listener.
 */
public class PDFOneSubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EntityPublic> mList;
    private Context mContext;
    /**
     * Receives taps from both subject levels; it is read when the click happens, so setting it
     * after binding still takes effect.
     */
    private SubjectItemClick listener;

    public PDFOneSubjectAdapter(List<EntityPublic> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    public void setListener(SubjectItemClick listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_course_subject_one, parent, false));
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
        LinearLayout one_subject_layout;
        TextView one_subject_text;
        RecyclerView recycler;

        public MyHolder(View itemView) {
            super(itemView);
            one_subject_layout = (LinearLayout) itemView.findViewById(R.id.one_subject_layout);
            one_subject_text = (TextView) itemView.findViewById(R.id.one_subject_text);
            recycler = (RecyclerView) itemView.findViewById(R.id.recycler);
        }

        public void displayData(final EntityPublic entity) {
            one_subject_text.setText(entity.getSubjectName());
            one_subject_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // First-level taps pass the subject's name and its subject id.
                    listener.onSubjectItem(entity.getSubjectName(), entity.getSubjectId());
                }
            });
            // A subject with no children, whether the list is null or empty, hides the grid and
            // returns early so a recycled row does not keep showing a previous subject's children.
            if (entity.getChildSubjectList() == null || entity.getChildSubjectList().isEmpty()) {
                recycler.setVisibility(View.GONE);
                return;
            }
            // Visibility is set back explicitly because this holder may have been hidden by an
            // earlier bind of a childless subject.
            recycler.setVisibility(View.VISIBLE);
            // A fresh child adapter is built on each bind, pointing at this entity's child list.
            WenkuTwoSubjectAdapter adapter = new WenkuTwoSubjectAdapter(entity.getChildSubjectList(), mContext);
            adapter.setListener(new WenkuTwoSubjectAdapter.SubjectItemClick() {
                @Override
                public void onSubjectItem(String name, int id) {
                    // Child taps are forwarded unchanged, so the callback alone does not tell the
                    // host which level was tapped.
                    listener.onSubjectItem(name, id);
                }
            });
            recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
            // Nested scrolling is off so the inner grid does not take scroll gestures away from
            // the outer list.
            recycler.setNestedScrollingEnabled(false);
            recycler.setAdapter(adapter);
        }
    }

    /**
     * Callback for a chosen subject at either level.
     */
    public interface SubjectItemClick {
        /**
         * @param subjectName 科目名称
         * @param id          科目ID
         */
        void onSubjectItem(String subjectName, int id);
    }
}
