/*
 * Lists experts in a RecyclerView and reports a tapped expert to a SubjectItemClick listener. Each
 * row shows a numbered name line with department, position and title, then the research direction
 * and the honours. onBindViewHolder passes the entity and its position to MyHolder.displayData,
 * which fills the three text views and sets the click handler. setListener must be called before
 * any row is tapped.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvetor.app.R;
import com.norvetor.entity.EntityPublic;

import java.util.List;

public class ZhuanJiaAdapter    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<EntityPublic> mList;
    SubjectItemClick listener;

    public void setListener(SubjectItemClick listener) {
        this.listener = listener;
    }


    public ZhuanJiaAdapter(List<EntityPublic> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);

        return new MyHolder(layoutInflater.inflate(R.layout.item_zhuan_jia, parent, false));
    }

    @Override
    public int getItemCount() {
        // Logs the list size each time RecyclerView asks for the count, which can happen many
        // times during a single layout pass.
        Log.i("0010212","getItemCount:  "+mList.size());
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyHolder mHolder = (MyHolder)holder;
        mHolder.displayData(mList.get(position),position);

    }
    public interface SubjectItemClick{
        void  onSubjectItem(String username, int userId);
    }
    class MyHolder extends RecyclerView.ViewHolder {
        TextView name,text1,text2;


        public MyHolder(View view) {
            super(view);

            name =(TextView)view.findViewById(R.id.name);
            text1 =(TextView)view.findViewById(R.id.text1);
            text2 =(TextView)view.findViewById(R.id.text2);

        }

        public void displayData(final EntityPublic entity, int position) {

           // Numbering starts at one, and the four fields are joined by spaces inside parentheses:
           // position 0 with user A, department D, position P and title T shows 1. A (D P T ).
           name.setText(( position+1)+". "+entity.getUserName()+" ("+entity.getDeptName()+" "+entity.getPosition()+" "+entity.getTitle()+" )");
            text1.setText("主要研究方向："+entity.getResearch());
            text2.setText("获奖荣誉："+entity.getHonor());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the user name and user id of the entity bound to this row at the time
                    // it was last bound.
                    listener.onSubjectItem(entity.getUserName(),entity.getUserId());
                }
            });

        }
    }
}
