/*
 * Lists completed training portions. Each row shows a part label, check-in and check-out times,
 * and a nested vertical RecyclerView of that portion's courses through
 * AllMenTrainStudedTwoAdapter. onBindViewHolder hands each EntityPublic to MyHolder.displayData,
 * which builds a new inner list and adapter on every bind. getItemViewType returns the position,
 * so each row has its own view type and a recycled holder only returns to the position it was made
 * for.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvetor.app.R;
import com.norvetor.entity.EntityPublic;
import com.norvetor.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class AllManStudedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Scratch copy of the current row's courses. It is reassigned on every bind, so it only
     * reflects the row bound last.
     */
    private List<EntityPublic> courseList;

    private List<EntityPublic> mList;
    private Context mContext;

    public AllManStudedAdapter(List<EntityPublic> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHolder holder = new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_all_men_studed, parent, false));
        return holder;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder mHolder = (MyHolder) holder;
        EntityPublic mObject = mList.get(position);
        mHolder.displayData(mObject);

    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView textNumber;
        TextView signInTime;
        TextView signDownTime;
        RecyclerView recyclerView;

        public MyHolder(View itemView) {
            super(itemView);
            textNumber = (TextView) itemView.findViewById(R.id.text_number);
            signInTime = (TextView) itemView.findViewById(R.id.sign_in_time);
            signDownTime = (TextView) itemView.findViewById(R.id.sign_down_time);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler);
        }

        public void displayData(final EntityPublic ep) {
            // Portions 1 through 8 each map to a fixed part label; any other value leaves
            // textNumber at its layout text.
            if (ep.getPortion() == 1){
                textNumber.setText("第一部分（1）");
            }else if (ep.getPortion() == 2){
                textNumber.setText("第二部分（2）");
            }else if (ep.getPortion() == 3){
                textNumber.setText("第三部分（3）");
            }else if (ep.getPortion() == 4){
                textNumber.setText("第四部分（4）");
            }else if (ep.getPortion() == 5){
                textNumber.setText("第五部分（5）");
            }else if (ep.getPortion() == 6){
                textNumber.setText("第六部分（6）");
            }else if (ep.getPortion() == 7){
                textNumber.setText("第七部分（7）");
            }else if (ep.getPortion() == 8){
                textNumber.setText("第八部分（8）");
            }

            // getSignCheck() must be non-null here, because both times are read from it without a
            // check.
            signInTime.setText("签到时间:"+ep.getSignCheck().getCheckInTime());
            signDownTime.setText("签退时间:"+ep.getSignCheck().getCheckOutTime());
            // The inner adapter gets a new ArrayList over the entity's courses, so later additions
            // or removals on the entity's own list do not reach it.
            courseList = new ArrayList<>();
            courseList.addAll(ep.getCourseList());
            adapter = new AllMenTrainStudedTwoAdapter(courseList,mContext);
            WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(layoutManager);
            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer row.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }

    }
    /**
     * Holds only the inner adapter built most recently. Each row's RecyclerView keeps its own
     * adapter reference, so this field points at the last bound row's adapter.
     */
    AllMenTrainStudedTwoAdapter adapter;
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
