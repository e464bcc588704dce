/*
 * Lists information articles from EntityPublic items in item_information_child_list rows, with the
 * title, the update time cut to minutes, the click count and a rounded picture. The placeholder
 * drawable depends on a type fixed for the whole adapter at construction and compared with 322 and
 * 323, not on each item. Tapping a row opens InfoDetailActivity with the article id and title.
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
import com.norvetor.app.InfoDetailActivity;
import com.norvetor.app.R;
import com.norvetor.entity.EntityPublic;
import com.norvetor.utils.Address;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class InformationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EntityPublic> mList;
    private Context mContext;
    /**
     * Set once in the constructor and applied to every row. Values other than 322 and 323 load no
     * picture at all.
     */
    private int type;

    public InformationListAdapter(List<EntityPublic> mList, Context mContext,int type) {
        this.mList = mList;
        this.mContext = mContext;
        this.type=type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_information_child_list, parent, false);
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

        TextView articleTitle;
        TextView articleTime;
        TextView articleNum;
        ImageView articleImage;
        LinearLayout item;

        public MyHolder(View view) {
            super(view);
            articleTitle = (TextView) view.findViewById(R.id.article_title);
            articleTime = (TextView) view.findViewById(R.id.article_time);
            articleNum = (TextView) view.findViewById(R.id.article_num);
            articleImage = (ImageView) view.findViewById(R.id.article_image);
            item = (LinearLayout) view.findViewById(R.id.item);
        }

        public void displayData( final EntityPublic entity) {
            articleTitle.setText(entity.getTitle());
            // updateTime must be non-null and contain at least one colon, or the split below
            // throws.
            String updateTime = entity.getUpdateTime();
            // Keeps the text up to the minutes. For "day 08:15:59" the first piece is "day 08" and
            // the second is "15", so the row shows "day 08:15" and the seconds are dropped.
            String dateHour = updateTime.split(":")[0];
            String minute = updateTime.split(":")[1];
            articleTime.setText(dateHour+":"+minute);
            // Appending an empty string turns the click count into text.
            articleNum.setText(entity.getClickTimes()+"");
            if(type==322){
                // Disk caching is off, so the picture is fetched again each time. The same
                // drawable covers loading, errors and a null model.
                Glide.with(mContext)
                        .load(Address.IMAGE_NET + entity.getPicture())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.news_zixun)
                        .error(R.drawable.news_zixun)
                        .fallback(R.drawable.news_zixun)
                        .bitmapTransform(new RoundedCornersTransformation(mContext, 10, 0, RoundedCornersTransformation.CornerType.ALL))//bitmapTransform图片加载时为圆角设置
                        .crossFade()//加载动画
                        .into((articleImage));
            }else if(type==323){
                // Same request as the branch above, using the notice drawable instead.
                Glide.with(mContext)
                        .load(Address.IMAGE_NET + entity.getPicture())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.notical_tongzhi)
                        .error(R.drawable.notical_tongzhi)
                        .fallback(R.drawable.notical_tongzhi)
                        .bitmapTransform(new RoundedCornersTransformation(mContext, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                        .crossFade()
                        .into((articleImage));
            }
            // The listener is replaced on each bind so it captures this row's entity. There is no
            // fast-click check here, so every tap starts the activity.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The detail screen reads the article id under "id" and the title under
                    // "name".
                    intent.putExtra("id",entity.getId());
                    intent.putExtra("name",entity.getTitle());
                    intent.setClass(mContext, InfoDetailActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }

}
