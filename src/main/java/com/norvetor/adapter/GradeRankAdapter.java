/*
 * Shows a leaderboard in which each row's rank comes from its place in the list, so the list must
 * already be sorted in rank order. Each row loads a round avatar from Address.IMAGE_NET joined to
 * the entity's avatar path, and shows the name and credit. Positions 0 to 2 show medal images;
 * later positions show a rank number.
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
import com.norvetor.entity.EntityPublic;
import com.norvetor.utils.Address;
import com.norvetor.utils.GlideUtil;

import java.util.List;

public class GradeRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EntityPublic> mList;
    private Context mContext;

    public GradeRankAdapter(List<EntityPublic> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grade_rank, parent, false));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).displayData(mList.get(position), position);

    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView name, rank_text, score;
        LinearLayout item;
        ImageView img, rank_img;

        public MyHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            img = (ImageView) itemView.findViewById(R.id.img);
            rank_text = (TextView) itemView.findViewById(R.id.rank_text);
            score = (TextView) itemView.findViewById(R.id.score);
            item = (LinearLayout) itemView.findViewById(R.id.item);
            rank_img = (ImageView) itemView.findViewById(R.id.rank_img);
            img = (ImageView) itemView.findViewById(R.id.img);
        }


        public void displayData(EntityPublic ep, int pos) {
            // The avatar URL is the IMAGE_NET prefix with getAvatar appended by plain string
            // joining.
            GlideUtil.loadCircleHeadImage(mContext,Address.IMAGE_NET+ep.getAvatar(),img);

            name.setText(ep.getName());
            score.setText(ep.getCredit() + "");
            // Each branch sets the visibility of both rank views, because a recycled holder may
            // come from a row of the other kind.
            if (pos == 0) {
                rank_img.setVisibility(View.VISIBLE);
                rank_text.setVisibility(View.GONE);
                rank_img.setImageResource(R.drawable.grade_first);
            } else if (pos == 1) {
                rank_img.setVisibility(View.VISIBLE);
                rank_text.setVisibility(View.GONE);
                rank_img.setImageResource(R.drawable.grade_second);

            } else if (pos == 2) {
                rank_img.setVisibility(View.VISIBLE);
                rank_text.setVisibility(View.GONE);
                rank_img.setImageResource(R.drawable.grade_third);

            } else {
                rank_img.setVisibility(View.GONE);
                rank_text.setVisibility(View.VISIBLE);

                // Positions start at zero, so position 3 shows "4".
                rank_text.setText(pos + 1 + "");
            }
        }
    }


}
