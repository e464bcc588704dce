/*
 * Fills a classic list view with hot-search entries, showing only each EntityPublic's name in an
 * item_hot_search_list row. The list and the layout inflater both come from the project's
 * BaseAdapter.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvetor.adapter.viewholder.CourseViewHolder;
import com.norvetor.app.R;
import com.norvetor.base.BaseAdapter;
import com.norvetor.entity.EntityPublic;

import java.util.List;

public class HotSearchListAdapter extends BaseAdapter<EntityPublic> {

	public HotSearchListAdapter(Context context, List<EntityPublic> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CourseViewHolder courseViewHolder =null;
		// A new row is inflated once and its CourseViewHolder is stored as the view's tag. A
		// recycled row gets its holder back from that tag, which skips findViewById.
		if(convertView==null){
			courseViewHolder = new CourseViewHolder();
			convertView = getLayoutInflater().inflate(R.layout.item_hot_search_list,null);
			courseViewHolder.courseName = (TextView) convertView.findViewById(R.id.courseName);
			convertView.setTag(courseViewHolder);
		}else{
			courseViewHolder = (CourseViewHolder) convertView.getTag();
		}

		// The name is set on every call, so a recycled row always shows the entry at the current
		// position.
		EntityPublic ep = getList().get(position);
		courseViewHolder.courseName.setText(ep.getName());

		return convertView;
	}

}
