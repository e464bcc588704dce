/*
 * Fills a ListView-style list of sign-up activities, one row per SignUpDetailEntity, using the
 * list, inflater and context that the BaseAdapter superclass supplies. Each row shows the name, a
 * begin–end time line, a status badge and an image loaded through GlideUtil.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvetor.app.R;
import com.norvetor.base.BaseAdapter;
import com.norvetor.entity.SignUpDetailEntity;
import com.norvetor.utils.Address;
import com.norvetor.utils.GlideUtil;

import java.util.List;

public class ActivitySignUpListAdapter extends BaseAdapter<SignUpDetailEntity> {

    public ActivitySignUpListAdapter(Context mContext, List<SignUpDetailEntity> mList) {
        super(mContext, mList);
    }

    /**
     * Caches the row's child views and is stored as the row view's tag, so recycled rows skip the
     * findViewById lookups.
     */
    public class ViewHolder{
        TextView title;
        TextView time;
        TextView state;
        ImageView img;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder attached; otherwise the holder is taken back from the tag.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_sign_up_child_list, parent, false);
            holder.title = convertView.findViewById(R.id.title);
            holder.time = convertView.findViewById(R.id.time);
            holder.img = convertView.findViewById(R.id.img);
            holder.state = convertView.findViewById(R.id.state);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        SignUpDetailEntity entity = getList().get(position);
        holder.title.setText(entity.getName());
        holder.time.setText("活动时间："+entity.getBeginTime()+"-"+entity.getEndTime());
        // Plan status 0, 1 and 2 each pick a badge background and label. Any other value leaves
        // the badge as a recycled row last set it.
        if (entity.getPlanStatus() == 0){
            holder.state.setBackgroundResource(R.drawable.jijiang_begin_bg);
            holder.state.setText("即开始");
        }else if (entity.getPlanStatus() == 1){
            holder.state.setBackgroundResource(R.drawable.already_begin_bg);
            holder.state.setText("已开始");
        }else if (entity.getPlanStatus() == 2){
            holder.state.setBackgroundResource(R.drawable.over_bg);
            holder.state.setText("已结束");
        }

        // The image URL is Address.IMAGE_NET followed by the entity's plan URL.
        GlideUtil.loadImage(getContext(), Address.IMAGE_NET+entity.getPlanUrl(), holder.img);
        return convertView;
    }
}
