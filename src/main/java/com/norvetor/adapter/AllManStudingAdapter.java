/*
 * Lists training portions still in progress. Each row shows a part label, check-in and check-out
 * state with sign-in and sign-out buttons, and a nested list of courses through
 * AllMenTrainTwoAdapter. Clicks are not handled here but passed on: button taps go to the SignIn
 * listener, and course taps come up from the inner adapter and go to the CourseItemClick listener
 * with the portion added. Both listeners must be set through their setters before the user taps,
 * since they are called without a null check. getItemViewType returns the position, so holders are
 * not shared between positions.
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

public class AllManStudingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EntityPublic> courseList;
    private List<EntityPublic> mList;
    private Context mContext;

    /**
     * Receives sign-in and sign-out taps and is set through setSignListener.
     */
    SignIn signListener;
    CourseItemClick listener;
    public void setListener(CourseItemClick listener){
        this.listener = listener;
    }
    public void setSignListener(SignIn signListener){
        this.signListener = signListener;
    }
    public AllManStudingAdapter(List<EntityPublic> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHolder holder = new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_all_men_studing, parent, false));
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
        // The list size is passed along and forwarded unchanged as len in every sign callback.
        mHolder.displayData(mObject,position,mList.size());

    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView textNumber;
        TextView signInTime;
        TextView signDownTime;
        TextView signIn;
        TextView signDown;
        RecyclerView recyclerView;

        public MyHolder(View itemView) {
            super(itemView);
            textNumber = (TextView) itemView.findViewById(R.id.text_number);
            signInTime = (TextView) itemView.findViewById(R.id.sign_in_time);
            signDownTime = (TextView) itemView.findViewById(R.id.sign_down_time);
            signIn = (TextView) itemView.findViewById(R.id.sign_in);
            signDown = (TextView) itemView.findViewById(R.id.sign_down);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler);
        }

        public void displayData(final EntityPublic ep,int position,final int len) {
            // Two portions make up one part: the number is (portion-1)/2+1, and the suffix says
            // which half. Portion 3 gives (3-1)/2+1 = 2 with suffix (1), and portion 4 gives
            // (4-1)/2+1 = 2 with suffix (2).
            if (ep.getPortion() % 2 == 0){
                textNumber.setText("第"+((ep.getPortion()-1)/2+1)+"部分（2）");
            }else {
                textNumber.setText("第"+((ep.getPortion()-1)/2+1)+"部分（1）");
            }


            // With a sign record, a present check-in time hides the sign-in button and shows the
            // time. A present check-out time does the same for sign-out, and a missing time shows
            // the button instead. With no record, both buttons show and no times are shown.
            if (ep.getSignCheck() != null){
                if (ep.getSignCheck().getCheckInTime() != null){
                    signIn.setVisibility(View.GONE);
                    signInTime.setText("签到时间:"+ep.getSignCheck().getCheckInTime());
                }else {
                    signInTime.setText(" ");
                    signIn.setVisibility(View.VISIBLE);
                }
                if (ep.getSignCheck().getCheckOutTime() != null){
                    signDown.setVisibility(View.GONE);
                    signDownTime.setVisibility(View.VISIBLE);
                    signDownTime.setText("签退时间:"+ep.getSignCheck().getCheckOutTime());
                }else {
                    //签退时间为null 显示签退
                    signDownTime.setVisibility(View.GONE);
                    signDown.setVisibility(View.VISIBLE);
                }
            }else {
                signIn.setVisibility(View.VISIBLE);
                signDown.setVisibility(View.VISIBLE);
                signInTime.setText("");
                signDownTime.setVisibility(View.GONE);
            }

            // Each bind builds a new inner adapter over a copy of the portion's course list.
            courseList = new ArrayList<>();
            courseList.addAll(ep.getCourseList());
            adapter = new AllMenTrainTwoAdapter(courseList,mContext);
            WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
            signIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 marks the sign-in button and type 2 the sign-out button; the portion
                    // is sent as a string.
                    signListener.onSignItem(ep.getPortion()+"",1, len);
                }
            });
            signDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    signListener.onSignItem(ep.getPortion()+"",2, len);
                }
            });
            // Wraps the inner click so the outer listener also learns which portion the course
            // belongs to.
            adapter.setListener(new AllMenTrainTwoAdapter.CourseItemClick() {
                @Override
                public void onSubjectItem(int id, String type) {
                    listener.onSubjectItem(id,ep.getPortion()+"",type);
                }
            });
        }

    }
    /**
     * Points only at the most recently built inner adapter; each row's RecyclerView holds its own.
     */
    AllMenTrainTwoAdapter adapter;
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface CourseItemClick {
        void onSubjectItem(int id,String portion,String type);
    }
    public interface SignIn {
        void onSignItem(String portion,int type,int len);
    }
}
