/*
 * Shows article entries in a RecyclerView with a title, a shortened update time and an
 * HTML-rendered description. Tapping a row opens InfoDetailActivity. Each bind sets the text and a
 * fresh click listener that passes the item's id and title as the extras "id" and "name".
 */
package com.norvetor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvetor.app.InfoDetailActivity;
import com.norvetor.app.R;
import com.norvetor.entity.EntityPublic;

import java.util.List;

public class AdviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private List<EntityPublic> mList;
    private Context mContext;

    public AdviceAdapter(List<EntityPublic> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHolder holder = new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_advice_list, parent, false));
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
        private TextView articleTitle,articleTime,articleNum;
        private TextView description;
        private ImageView articleImage;

        public MyHolder(View itemView) {
            super(itemView);
            articleTitle = (TextView) itemView.findViewById(R.id.article_title);
            articleTime = (TextView) itemView.findViewById(R.id.article_time);
            description = (TextView) itemView.findViewById(R.id.description_text);
        }

        public void displayData(final EntityPublic item){
            articleTitle.setText(item.getTitle());
            String updateTime = item.getUpdateTime();
            // Keeps the text up to the first colon and the text between the first and second
            // colon, dropping the seconds. For example, "X 14:30:05" gives "X 14" and "30", which
            // are shown as "X 14:30". updateTime must contain at least one colon, or index 1
            // throws.
            String dateHour = updateTime.split(":")[0];
            String minute = updateTime.split(":")[1].split(":")[0];
            articleTime.setText(dateHour+":"+minute);
            // Html.fromHtml turns the description's markup into styled text, so the tags
            // themselves are not shown.
            description.setText(Html.fromHtml(item.getDescription()));
            //点击查看详情
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("id", item.getId());
                    intent.putExtra("name", item.getTitle());
                    intent.setClass(mContext, InfoDetailActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
