/*
 * Lists score records from EntityPublic items in item_integer_mingxi rows, each showing the
 * description, creation time and signed score. The adapter holds the caller's list by reference
 * and reads it on every count and bind.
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

public class IntegerDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EntityPublic> mList;
    private Context mContext;


    public IntegerDetailAdapter(List<EntityPublic> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_integer_mingxi, parent,false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((MyHolder)holder).displayData(mList.get(position));
    }

    class MyHolder extends RecyclerView.ViewHolder{

        TextView name;
        TextView time;
        /**
         * Shows the score with an explicit sign.
         */
        TextView core;


        public MyHolder(View view) {
            super(view);
            name =  (TextView) view.findViewById(R.id.name);
            time =  (TextView) view.findViewById(R.id.time);
            core =  (TextView) view.findViewById(R.id.core);
        }

        public void displayData(EntityPublic ep) {
            name.setText(ep.getDescription());
            time.setText(ep.getCreateTime());
            // Positive scores get a leading "+", so 5 shows "+5". Zero and negative scores print
            // as they are, so 0 shows "0" and -3 shows "-3", with the minus coming from the number
            // itself.
            if(ep.getScore()>0){
                core.setText("+"+ep.getScore());
            }else{
                core.setText(""+ep.getScore());
            }
        }
    }

}
