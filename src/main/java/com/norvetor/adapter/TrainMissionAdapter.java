/*
 * Shows the tasks of a training plan in a RecyclerView, labelling each row by task type and
 * showing sign-in counts or completion progress, plus a completion seal. onBindViewHolder first
 * reloads the admin flag from shared preferences, then calls MyHolder.displayData, which reads
 * that flag. It then attaches row and sign-list click handlers that pass the position to the two
 * listeners. tasktype is read during binding, so setTasktype must be called before rows bind, or
 * the rows must be rebound afterwards.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvetor.app.R;
import com.norvetor.base.DemoApplication;
import com.norvetor.entity.TrainResultEntity;

import java.util.List;

public class TrainMissionAdapter   extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<TrainResultEntity> mList;
    /**
     * Task mode; the value 2 clears the progress text and hides the sign list on every row.
     */
    private int tasktype;
    /**
     * Admin flag cached from the isadmin preference.
     */
    private boolean isAdmin;
    private int planId;

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setTasktype(int tasktype) {
        this.tasktype = tasktype;
    }

    /**
     * Both listeners are called from click handlers set in onBindViewHolder, so they must be set
     * before a row or its sign list is tapped.
     */
    OnItemClickListener mOnItemClickListener;
    OnSignClickListener onSignClickListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public interface OnSignClickListener {
        void onSignClick(int position);
    }
    public void setOnSignClickListener(OnSignClickListener listener) {
        this.onSignClickListener = listener;
    }
    public TrainMissionAdapter(List<TrainResultEntity> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);

        return new MyHolder(layoutInflater.inflate(R.layout.item_trian_mission_list, parent, false));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    public interface OnItemClickListener {

        public void onClick(int position);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Read here, ahead of displayData, because the EXAM and SIGN branches use it to decide
        // whether the sign list is visible; a change to the preference therefore shows on the next
        // bind.
        isAdmin = DemoApplication.getInstance().iSharedPreferences.getBoolean("isadmin");
        final MyHolder mHolder = (MyHolder)holder;
        mHolder.displayData(mList.get(position),position);
        // Handlers are set on each bind and capture this bind's position, which is the value the
        // listeners receive.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onClick(position);
            }
        });
        mHolder.signList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSignClickListener.onSignClick(position);
            }
        });
    }
    class MyHolder extends RecyclerView.ViewHolder {
        TextView title,progress,type,kaoAgain,shunxu,signList;
        LinearLayout item;
        ImageView img,seal;
        public MyHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            progress =  (TextView)view.findViewById(R.id.progress);
            type = (TextView) view.findViewById(R.id.type);
            item = (LinearLayout) view.findViewById(R.id.item);
            img =  (ImageView)view.findViewById(R.id.img);
            kaoAgain = (TextView) view.findViewById(R.id.kao_again);
            shunxu = (TextView) view.findViewById(R.id.shunxu);
            seal = (ImageView) view.findViewById(R.id.seal);
            signList = (TextView) view.findViewById(R.id.sign_list);
        }

        public void displayData(final TrainResultEntity entity, final int position) {
            title.setText(entity.getName());
            // Rows are numbered from one: position 0 shows 1 · .
            shunxu.setText((position+1)+" · ");


            // SIGN rows show sign-in and sign-out counts, EXAM rows only sign-in, and every other
            // type its progress percentage; for example, a SIGN task with 12 in and 10 out shows
            // 签到：12人，签退：10人.
            if(entity.getType().equals("SIGN")){
                progress.setText("  签到："+entity.getPlanCheckInCount()+"人，签退："+entity.getPlanCheckOutCount()+"人");
            }else if (entity.getType().equals("EXAM")){
                progress.setText("  签到："+entity.getPlanCheckInCount()+"人");
            }else {
                progress.setText(" · 完成 "+entity.getProgress()+"%");
            }

            // Sets the icon, label and sign-list visibility by type; only EXAM and SIGN can show
            // the sign list, and only when the admin flag is true.
            if(entity.getType().equals("COURSE")){
                img.setImageResource(R.drawable.live_top);
                type.setText("课程");
                signList.setVisibility(View.GONE);
            }else if (entity.getType().equals("EXAM")){
                img.setImageResource(R.drawable.exam_top);
                type.setText("考试");
                if(isAdmin){
                    signList.setVisibility(View.VISIBLE);
                }else {
                    signList.setVisibility(View.GONE);
                }

            }
            else if (entity.getType().equals("TESTING")){
                img.setImageResource(R.drawable.juan_top);
                type.setText("问卷");
                signList.setVisibility(View.GONE);
            }
            else if (entity.getType().equals("LIVE")){
                img.setImageResource(R.drawable.live_top);
                type.setText("直播");
                signList.setVisibility(View.GONE);
            }else if (entity.getType().equals("SIGN")){
                img.setImageResource(R.drawable.live_top);
                type.setText("考勤");
                if(isAdmin){
                    signList.setVisibility(View.VISIBLE);
                }else {
                    signList.setVisibility(View.GONE);
                }

            }else if (entity.getType().equals("HOMEWORK")){
                img.setImageResource(R.drawable.live_top);
                type.setText("作业");
                signList.setVisibility(View.GONE);
                // HOMEWORK replaces the progress text using apply status: 0 shows 0% with no seal,
                // and 1 shows 100% with the seal; any other status keeps the text set above.
                if(entity.getApplyStatus()==0){
                    progress.setText(" · 完成0%");
                    seal.setVisibility(View.GONE);
                }else if (entity.getApplyStatus()==1){
                    progress.setText(" · 完成100%");
                    seal.setVisibility(View.VISIBLE);
                }

            }

            // Placed after the type branches so that it overrides them: in task mode 2 no row
            // shows the sign list or progress text, whatever its type.
            if(tasktype == 2){
                signList.setVisibility(View.GONE);
                progress.setText("");
            }

            // This runs last: the seal is shown for a COURSE at exactly 100 percent and hidden for
            // other rows, except HOMEWORK, whose seal follows its apply status above.
            if(entity.getProgress()==100&&entity.getType().equals("COURSE")){
                seal.setVisibility(View.VISIBLE);
            }else if (!entity.getType().equals("HOMEWORK")) {
                seal.setVisibility(View.GONE);
            }

        }
    }
}
