/*
 * Shows top-level subjects as a vertical list in which each row nests a two-column grid of that
 * subject's child subjects, using a CourseTwoSubjectAdapter. A tap on a top-level row or on a
 * child cell goes to the one SubjectItemClick set on this adapter, with the subject's name and id.
 * After that, every row is bound again. setListener must be called before the first tap, because
 * both click paths call listener without a null check.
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

import java.util.ArrayList;
import java.util.List;

public class CourseOneSubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EntityPublic> mList;
    /**
     * twoList and adapter are shared fields that are replaced on every bind. After binding they
     * hold the last bound row's children and grid adapter, not a value for each row.
     */
    private List<EntityPublic> twoList = new ArrayList<>();
    private Context mContext;
    CourseTwoSubjectAdapter adapter;
    SubjectItemClick listener;


    public void setListener(SubjectItemClick listener) {
        this.listener = listener;
    }

    public CourseOneSubjectAdapter(List<EntityPublic> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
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

        public void displayData(EntityPublic entity) {
            // Reset first, so a row whose grid is hidden gets an empty list instead of the
            // children of the row bound before it.
            twoList = new ArrayList<>();


            // The "全部课程" entry or a null child list hides the nested grid. The grid still gets an
            // adapter, over an empty list.
            if (entity.getSubjectName().equals("全部课程") || entity.getChildSubjectList() == null) {
                recycler.setVisibility(View.GONE);


            } else {
                recycler.setVisibility(View.VISIBLE);
                twoList = entity.getChildSubjectList();

            }

            // A new child adapter and layout manager are made on each bind, so a recycled row
            // never keeps the grid of the row it showed before.
            adapter = new CourseTwoSubjectAdapter(twoList, mContext);
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            recycler.setLayoutManager(manager);
            // Nested scrolling is off, so the inner grid does not scroll on its own inside the
            // outer list.
            recycler.setNestedScrollingEnabled(false);
            recycler.setAdapter(adapter);
            one_subject_text.setText(entity.getSubjectName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSubjectItem(entity.getSubjectName(), entity.getSubjectId());
                    // notifyDataSetChanged binds every row again, which rebuilds each nested grid.
                    notifyDataSetChanged();
                }
            });

            // Child taps are passed on to the outer listener. The caller sees a child pick the
            // same way as a top-level pick, told apart only by name and id.
            adapter.setListener(new CourseTwoSubjectAdapter.SubjectItemClick() {
                @Override
                public void onSubjectItem(String name, int id) {
                    listener.onSubjectItem(name, id);
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface SubjectItemClick {
        /**
         * @param str   科目名称
         * @param level 科目ID
         */
        void onSubjectItem(String str, int level);
    }

}
