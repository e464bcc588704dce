/*
 * Lists training items (EntityTrainPublic) as numbered rows, each showing the name, a submitted
 * yes/no label and a seal image. Row taps are forwarded by position to a
 * HomeWorkOnItemClickListener. Numbering continues after a second list, task_list, whose size is
 * used only as an offset. The from string hides the seal when it is "sign_up". A listener must be
 * set through setOnItemClickListener before any row is tapped.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvetor.app.R;
import com.norvetor.entity.EntityTrainPublic;
import com.norvetor.entity.TrainResultEntity;

import java.util.List;

public class HomeWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EntityTrainPublic> mList;
    /**
     * Only its size is read, as the starting offset for row numbers.
     */
    private List<TrainResultEntity> task_list;
    private Context mContext;
    /**
     * Compared with "sign_up" on every bind, so it must not be null.
     */
    private String from;
    HomeWorkOnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(HomeWorkOnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener=mOnItemClickListener;
    }
    public HomeWorkAdapter(List<EntityTrainPublic> mList, Context mContext, String from,List<TrainResultEntity> task_list) {
        this.mList = mList;
        this.task_list=task_list;
        this.mContext = mContext;
        this.from=from;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_work_list, parent,false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((MyHolder)holder).displayData(mList.get(position), position);
        ((MyHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was last bound. The listener field
                // must already be set at this point.
                mOnItemClickListener.onClick(position);
            }
        });
    }

    class MyHolder extends RecyclerView.ViewHolder{

        TextView title;
        TextView shunxu;
        TextView progress;
        LinearLayout item;
        ImageView img;
        ImageView seal;

        public MyHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            shunxu = (TextView) view.findViewById(R.id.shunxu);
            progress = (TextView) view.findViewById(R.id.progress);
            item =  (LinearLayout) view.findViewById(R.id.item);
            img =  (ImageView) view.findViewById(R.id.img);
            seal = view.findViewById(R.id.seal);

        }

        public void displayData( EntityTrainPublic etp,int position) {
            title.setText(etp.getName());
            // Numbers continue after task_list. With 3 tasks, position 0 shows "4 · " and position
            // 1 shows "5 · ".
            shunxu.setText((task_list.size()+position+1)+" · ");
            // Status 0 shows the "not submitted" answer in red through Html.fromHtml and hides the
            // seal. Status 1 shows the "submitted" answer and shows the seal. Any other status
            // changes neither view, so both keep what a previous binding set.
            if (etp.getApplyStatus()==0){
                progress.setText(Html.fromHtml(" · 是否提交 ：" + " <font color='#EA4335'> 否 </font>"));
                seal.setVisibility(View.GONE);
            }else if (etp.getApplyStatus()==1){
                progress.setText(Html.fromHtml(" · 是否提交 ：" + "<font color='#EA4335'> 是 </font>"));
                seal.setVisibility(View.VISIBLE);
            }
            // This check runs after the status branch, so in "sign_up" mode the seal is hidden
            // even for submitted items.
            if (from.equals("sign_up")){
                seal.setVisibility(View.GONE);
            }
            // Every row gets the same fixed live_top image.
            img.setImageResource(R.drawable.live_top);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface HomeWorkOnItemClickListener{
         void onClick(int position);
    }
}
