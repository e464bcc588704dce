/*
 * Lists home-page articles from HomeInfoEntity items in item_home_infor rows, with the title,
 * creation time, click count and a rounded picture. The placeholder drawable for the picture is
 * chosen from each entity's own type, compared with 322 and 323. Tapping a row opens
 * InfoDetailActivity with the article id and title, unless ClickUtil.isFastClick flags the tap.
 * The list is held by reference, so the caller's changes show only after the adapter is notified.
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
import com.norvetor.entity.HomeInfoEntity;
import com.norvetor.utils.Address;
import com.norvetor.utils.ClickUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeInforAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeInfoEntity> mList;
    private Context mContext;

    public HomeInforAdapter(List<HomeInfoEntity> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_infor, parent, false);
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

        public void displayData(final HomeInfoEntity entity) {
            articleTitle.setText(entity.getTitle());
            articleTime.setText(entity.getCreateTime());
            // Only types 322 and 323 start a Glide request. For any other type the image view is
            // not touched, so a reused row keeps the picture from its previous binding.
            if (entity.getType() == 322) {
                // Disk caching is off, so the picture is fetched again rather than read from
                // Glide's disk cache. The same drawable is shown while loading, on error, and when
                // the model is null. Corners are rounded with radius 10 and margin 0, and the
                // image fades in.
                Glide.with(mContext)
                        .load(Address.IMAGE_NET + entity.getPicture())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.news_zixun)
                        .error(R.drawable.news_zixun)
                        .fallback(R.drawable.news_zixun)
                        .bitmapTransform(new RoundedCornersTransformation(mContext, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                        .crossFade()
                        .into((articleImage));
            } else if (entity.getType() == 323) {
                // Same request as the branch above, differing only in the drawable used for
                // placeholder, error and fallback.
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
            // Appending an empty string turns the click count into text before it is set.
            articleNum.setText(entity.getClickTimes() + "");
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When ClickUtil.isFastClick returns true the tap is ignored and no activity
                    // is started.
                    if (ClickUtil.isFastClick()) return;
                    Intent intent = new Intent();
                    // The detail screen receives the article id under "id" and the title under
                    // "name".
                    intent.putExtra("id", entity.getId());
                    intent.putExtra("name", entity.getTitle());
                    intent.setClass(mContext, InfoDetailActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
