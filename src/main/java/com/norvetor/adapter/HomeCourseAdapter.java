/*
 * Shows courses in a RecyclerView, one item_home_trian row per EntityPublic, with the learner
 * count, the name and a rounded logo. Tapping a row opens CourseDetailsActivity for that course.
 * The adapter keeps the caller's list by reference and reads it on every count and bind, so after
 * the caller changes the list it must notify the adapter itself.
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

import com.norvetor.app.R;
import com.norvetor.course.CourseDetailsActivity;
import com.norvetor.entity.EntityPublic;
import com.norvetor.utils.Address;
import com.norvetor.utils.GlideUtil;

import java.util.List;

public class HomeCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

	private List<EntityPublic> mList;
	private Context mContext;


	public HomeCourseAdapter(List<EntityPublic> mList, Context mContext) {
		this.mList = mList;
		this.mContext = mContext;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The parent is passed but attachToRoot is false, so the row takes the parent's layout
		// params while RecyclerView does the attaching.
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_trian, parent,false);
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

		TextView title;
		ImageView img;
		TextView  watchCount;
		LinearLayout item;
		public MyHolder(View view) {
			super(view);
			title = (TextView) view.findViewById(R.id.title);
			img = (ImageView) view.findViewById(R.id.img);
			watchCount = (TextView) view.findViewById(R.id.watch_count);
			item =  (LinearLayout) view.findViewById(R.id.item);
		}

		public void displayData( final EntityPublic entity) {

			// The learner count is turned into text by string concatenation and followed by a
			// fixed label.
			watchCount.setText(entity.getLearnUserNumber() + "人在学");
			title.setText(entity.getName());
			// The logo path is appended to the Address.IMAGE_NET prefix to form the full image
			// address.
			GlideUtil.loadRoundedImage(mContext, Address.IMAGE_NET + entity.getLogo(),img);
			// The listener is replaced on every bind because holders are reused, so the captured
			// final entity is always the one this row currently shows.
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(mContext, CourseDetailsActivity.class);
					intent.putExtra("courseId",entity.getId());
					// The details screen receives the course id under "courseId" and the fixed
					// source value "home" under "from".
					intent.putExtra("from","home");
					mContext.startActivity(intent);
				}
			});
		}
	}

}
