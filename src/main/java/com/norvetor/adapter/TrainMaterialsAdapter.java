/*
 * Lists training materials by name in a RecyclerView and opens a tapped material in
 * LoadPDFActivity. Each row is a MyHolder built from the item layout, and onBindViewHolder passes
 * the EntityTrainPublic at that position to displayData. displayData sets the title and attaches
 * click handlers to the download icon and to the row's item container, replacing any handlers left
 * from the row's previous bind.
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

import com.norvetor.app.LoadPDFActivity;
import com.norvetor.app.R;
import com.norvetor.entity.EntityTrainPublic;

import java.util.List;

public class TrainMaterialsAdapter   extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<EntityTrainPublic> mList;
    /**
     * Stores the caller's list reference, so the row count is read from that same list each time
     * RecyclerView asks.
     */
    public TrainMaterialsAdapter(List<EntityTrainPublic> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);

        return new MyHolder(layoutInflater.inflate(R.layout.item_trian_materials_one, parent, false));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyHolder mHolder = (MyHolder)holder;
        mHolder.displayData(mList.get(position),position);

    }
    class MyHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView look;
        LinearLayout item;
        ImageView img,download;
        /**
         * All five views are looked up once when the holder is created, and later binds reuse
         * them.
         */
        public MyHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            look =  (ImageView)view.findViewById(R.id.look);
            item = (LinearLayout) view.findViewById(R.id.item);
            img =  (ImageView)view.findViewById(R.id.img);
            download = (ImageView) view.findViewById(R.id.download);
        }

        public void displayData(final EntityTrainPublic entity, final int position) {

            title.setText(entity.getName());
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent download = new Intent();

                }
            });
            // The click goes on the item container, and the handler captures this bind's entity,
            // so a recycled row opens the material it now shows.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // LoadPDFActivity receives three string extras: the material name, its url,
                    // and the fixed type value online.
                    Intent intent = new Intent(mContext, LoadPDFActivity.class);
                    intent.putExtra("name", entity.getName());
                    intent.putExtra("url", entity.getUrl());
                    intent.putExtra("type", "online");
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
