/*
 * Drives a two-level expandable list of course materials. Each top-level EntityCourse is a group,
 * and its getChildKpoints list gives the children. Group and child rows both show a name and,
 * unless the item's type is 1, two buttons that open LoadPDFActivity. The buttons pass the same
 * "url" (from getVideourl) and "name" extras, with "type" set to "online" or "offline". Holders
 * are cached in each row's tag and rebound through update on every getGroupView and getChildView
 * call.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvetor.app.LoadPDFActivity;
import com.norvetor.app.R;
import com.norvetor.entity.EntityCourse;

import java.util.ArrayList;

public class TrainExpandableAdapter extends BaseExpandableListAdapter{

    private Context mContext;
    /**
     * The top-level list of groups; a null list counts as zero groups.
     */
    private ArrayList<EntityCourse> mChilds;

    public TrainExpandableAdapter(Context mContext, ArrayList<EntityCourse> mChilds) {
        this.mContext = mContext;
        this.mChilds = mChilds;
    }

    @Override
    public int getGroupCount() {
        if (mChilds != null) {
            return mChilds.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null has no children, so it expands to nothing.
        if (mChilds.get(groupPosition).getChildKpoints() != null) {
            return mChilds.get(groupPosition).getChildKpoints().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns null when the list is null or empty; otherwise groupPosition must be in range.
        if (mChilds != null && mChilds.size() > 0) {
            return mChilds.get(groupPosition);

        } else {
            return null;
        }
    }

    @Override
    public EntityCourse getChild(int groupPosition, int childPosition) {
        // Returns null when the group's child list is null or empty.
        if (mChilds.get(groupPosition).getChildKpoints() != null && mChilds.get(groupPosition).getChildKpoints().size() > 0) {
            return mChilds.get(groupPosition).getChildKpoints().get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and with hasStableIds false the list does not rely on them
        // staying tied to an item.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // A new view is inflated only when there is none to reuse; a reused view carries its
        // GroupHolder in the tag.
        if (convertView == null) {
            // Inflating with a null parent means the root's layout params from the XML are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_trian_materials_two, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        holder.update(groupPosition);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            // Children use a separate layout from groups, and their holders are cached in the same
            // way through the tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_trian_materials_three, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        holder.update(groupPosition, childPosition);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on child rows reach the list's child click handling.
        return true;
    }

    class GroupHolder {
        private TextView childGroupTV;
        private ImageView look_online;
        private ImageView look_offline;

        public GroupHolder(View view) {
            childGroupTV = (TextView) view.findViewById(R.id.train_materials_two_name);
            look_online = (ImageView) view.findViewById(R.id.look_online);
            look_offline = (ImageView) view.findViewById(R.id.look_offline);
        }

        public void update(int groupPosition) {
            // Group items are cast back from Object, because getGroup is declared to return
            // Object.
            final EntityCourse entityCourse = (EntityCourse) getGroup(groupPosition);
            childGroupTV.setText(entityCourse.getName());
            // Type 1 hides both buttons; any other type, for example 2, shows them.
            if (entityCourse.getType() == 1) {
                look_online.setVisibility(View.GONE);
                look_offline.setVisibility(View.GONE);
            } else {
                look_online.setVisibility(View.VISIBLE);
                look_offline.setVisibility(View.VISIBLE);
            }
            // The listeners are set on each update, so a reused view opens the course bound now.
            // The two buttons differ only in the "type" extra.
            look_online.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoadPDFActivity.class);
                    intent.putExtra("url",entityCourse.getVideourl());
                    intent.putExtra("type","online");
                    intent.putExtra("name", entityCourse.getName());
                    mContext.startActivity(intent);
                }
            });
            look_offline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoadPDFActivity.class);
                    intent.putExtra("url",entityCourse.getVideourl());
                    intent.putExtra("type","offline");
                    intent.putExtra("name", entityCourse.getName());
                    mContext.startActivity(intent);
                }
            });

        }
    }

    class ChildHolder {
        private TextView childChildTV;
        private ImageView look_online;
        private ImageView look_offline;

        public ChildHolder(View view) {
            childChildTV = (TextView) view.findViewById(R.id.train_materials_three_name);
            look_online = (ImageView) view.findViewById(R.id.look_online);
            look_offline = (ImageView) view.findViewById(R.id.look_offline);
        }

        public void update(int groupPosition, int childPosition) {
            // Any null from getChild leaves the name text unchanged.
            final EntityCourse entityCourse = getChild(groupPosition, childPosition);
            if (entityCourse != null) {
                childChildTV.setText(entityCourse.getName());
            }
            // The child row applies the same type-1 rule as the group row.
            if (entityCourse.getType() == 1) {
                look_online.setVisibility(View.GONE);
                look_offline.setVisibility(View.GONE);
            } else {
                look_online.setVisibility(View.VISIBLE);
                look_offline.setVisibility(View.VISIBLE);
            }
            // Same extras as the group buttons, taken from the child course.
            look_online.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoadPDFActivity.class);
                    intent.putExtra("url",entityCourse.getVideourl());
                    intent.putExtra("type","online");
                    intent.putExtra("name", entityCourse.getName());
                    mContext.startActivity(intent);
                }
            });
            look_offline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoadPDFActivity.class);
                    intent.putExtra("url",entityCourse.getVideourl());
                    intent.putExtra("type","offline");
                    intent.putExtra("name", entityCourse.getName());
                    mContext.startActivity(intent);
                }
            });
        }

    }
}
