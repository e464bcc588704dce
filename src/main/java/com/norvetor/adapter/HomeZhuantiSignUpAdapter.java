/*
 * Lists sign-up plans from TaskEntity items in item_home_sign_up rows, each with a rounded logo,
 * the name and a deadline line built from the end time. Tapping a row opens
 * ActivitySignUpDetailActivity with the plan id, unless ClickUtil.isFastClick flags the tap. The
 * adapter keeps the caller's list by reference and reads it directly on each count and bind.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvetor.app.ActivitySignUpDetailActivity;
import com.norvetor.app.R;
import com.norvetor.entity.TaskEntity;
import com.norvetor.utils.Address;
import com.norvetor.utils.ClickUtil;
import com.norvetor.utils.GlideUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeZhuantiSignUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TaskEntity> mList;
    private Context mContext;

    public HomeZhuantiSignUpAdapter(List<TaskEntity> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_sign_up, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).displayData(mList.get(position));
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView time;
        LinearLayout item;


        public MyHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
            name = (TextView) view.findViewById(R.id.name);
            time = (TextView) view.findViewById(R.id.time);
            item = (LinearLayout) view.findViewById(R.id.item);

        }

        public void displayData(final TaskEntity entity) {
            // The logo address is the Address.IMAGE_NET prefix followed by the entity's logo path.
            GlideUtil.loadRoundedImage(mContext, Address.IMAGE_NET + entity.getLogo(), img);
            // This request targets the same image view, and Glide replaces an earlier request on
            // the same target. It turns disk caching off, uses sign_defined_image as placeholder,
            // error and null fallback, and rounds the corners with radius 10 and no margin before
            // fading the image in.
            Glide.with(mContext)
                    .load(Address.IMAGE_NET + entity.getLogo())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.sign_defined_image)
                    .error(R.drawable.sign_defined_image)
                    .fallback(R.drawable.sign_defined_image)
                    .bitmapTransform(new RoundedCornersTransformation(mContext, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                    .crossFade()
                    .into((img));
            name.setText(entity.getName());
            // The end time is shown exactly as the entity returns it, after a fixed deadline
            // label.
            time.setText("报名截止：" + entity.getEndTime());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When ClickUtil.isFastClick returns true the tap is dropped and no activity
                    // is started.
                    if (ClickUtil.isFastClick()) return;
                    Intent intent = new Intent();
                    // The detail screen reads the plan id under the key "planId".
                    intent.putExtra("planId", entity.getId());
                    intent.setClass(mContext, ActivitySignUpDetailActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }

}
