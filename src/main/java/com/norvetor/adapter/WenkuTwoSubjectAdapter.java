/*
 * Lists second-level subject names in a RecyclerView and reports a tapped subject to a
 * SubjectItemClick listener. onBindViewHolder passes the EntityPublic at each position to
 * MyHolder.displayData, which shows the subject name and sets the row's click handler. The
 * listener is read only when a row is tapped, so setListener must be called before then.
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

class WenkuTwoSubjectAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<EntityPublic> mList;
    SubjectItemClick listener;

    public void setListener(SubjectItemClick listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference, so the rows shown follow that list whenever the adapter
     * is notified of a change.
     */
    public WenkuTwoSubjectAdapter(List<EntityPublic> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);

        return new MyHolder(layoutInflater.inflate(R.layout.item_course_subject_two, parent, false));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyHolder mHolder = (MyHolder)holder;
        mHolder.displayData(mList.get(position));

    }
    /**
     * Callback for a tapped subject; displayData passes the subject name as username and the
     * subject id as userId.
     */
    public interface SubjectItemClick{
        void  onSubjectItem(String username, int userId);
    }
    class MyHolder extends RecyclerView.ViewHolder {
        TextView  two_subject_text;
        public MyHolder(View view) {
            super(view);
            two_subject_text = (TextView) view.findViewById(R.id.two_subject_text);
        }

        public void displayData(final EntityPublic entity) {

            two_subject_text.setText(entity.getSubjectName());
            // A new handler is set on each bind and captures the current entity, so a recycled row
            // reports the subject it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSubjectItem(entity.getSubjectName(),entity.getSubjectId());
                }
            });

        }
    }
}
