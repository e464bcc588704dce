/*
 * Shows one row per EntityPublic in the image layout, with a circular image loaded from the item's
 * picture path and the item's name below it.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvetor.app.R;
import com.norvetor.entity.EntityPublic;
import com.norvetor.utils.Address;
import com.norvetor.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageRecyclerViewAdapter extends RecyclerView.Adapter<ImageRecyclerViewAdapter.ViewHolder> {
    private List<EntityPublic> list;
    Context context;
    public ImageRecyclerViewAdapter(List<EntityPublic> list,Context context){
        // A null list is replaced by an empty one, so counting and binding work on an empty
        // adapter instead of failing.
        this.list=list==null?new ArrayList<>():list;
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception while binding, such as one from a null entry, is swallowed. The row then
        // keeps whatever it showed before.
        try {
            GlideUtil.loadCircleHeadImage(context, Address.IMAGE_NET + list.get(position).getPicPath(), holder.imageView);
            holder.name.setText(list.get(position).getName());
        } catch (Exception e) {
        }
    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null list.
        return list!=null?list.size():0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView name;
        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.teacher_image);
            name = view.findViewById(R.id.teacher_name);
        }
    }

}
