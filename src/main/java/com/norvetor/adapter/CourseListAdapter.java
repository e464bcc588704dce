/*
 * Binds course entities into RecyclerView rows, each showing a cover image from the image host,
 * the course name and a learner count, and opens the course details screen when the row is tapped.
 * The list and context are held by reference, so changes made to that list appear once the adapter
 * is notified.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvetor.app.R;
import com.norvetor.course.CourseDetailsActivity;
import com.norvetor.entity.EntityPublic;
import com.norvetor.utils.Address;
import com.norvetor.utils.GlideUtil;

import java.util.List;

/**
 * Course rows: cover, name and how many learn it; a tap opens the course.
 */
public class CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EntityPublic> mList;
    private Context mContext;

    public CourseListAdapter(List<EntityPublic> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the RecyclerView attach the row
        // itself while the row's layout params still come from the parent.
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_course_list, parent, false));
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list directly, so it changes as soon as the list does.
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).displayData(mList.get(position));
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView courseImage;
        TextView courseName;
        TextView learnCount;

        public MyHolder(View view) {
            super(view);
            courseImage = (ImageView) view.findViewById(R.id.course_image);
            courseName = (TextView) view.findViewById(R.id.course_name);
            learnCount = (TextView) view.findViewById(R.id.learn_count);
        }

        public void displayData(final EntityPublic entity) {
            // The cover URL is the image host prefix joined with the entity's relative logo path.
            GlideUtil.loadRoundedImage(mContext, Address.IMAGE_NET + entity.getLogo(), courseImage);
            courseName.setText(entity.getName());
            // Appends "人在学" to the count, so 12 learners shows as "12人在学".
            learnCount.setText(entity.getLearnUserNumber() + "人在学");
            // The listener is replaced on every bind so that a recycled row opens the course it
            // now shows, not the one it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, CourseDetailsActivity.class);
                    // The course id travels under the extra key "courseId".
                    intent.putExtra("courseId", entity.getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
