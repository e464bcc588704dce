/*
 * Shows a numbered list of people with their sign-in state, and for non-exam tasks their sign-out
 * state too. The type string passed to the constructor picks how each row reads an EntityPublic.
 * For "EXAM", name, group, identity and check-in come straight from the entity, and the sign-out
 * area is hidden. For any other type, they come from the nested user app and the separate check-in
 * and check-out fields. Taps on the sign-in and sign-out icons go to the listeners registered
 * through the two setters.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvetor.app.R;
import com.norvetor.entity.EntityPublic;
import com.norvetor.utils.IToast;

import java.util.List;

public class TaskSupplementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate rows and to show the toast when someone tries to sign out before
     * signing in.
     */
    private Context mContext;
    private SignOnClickListener signOnListener;
    private SignDownClickListener signDownListener;
    /**
     * The caller's list is held as given, so changes to it show only after the usual notify calls.
     */
    private List<EntityPublic> mList;
    /**
     * "EXAM" selects the exam layout and any other value selects the sign-in/sign-out layout; it
     * must not be null, because every bind and every sign-in click calls type.equals on it.
     */
    private String type;

    public TaskSupplementAdapter(List<EntityPublic> mList, Context mContext, String type) {
        this.mList = mList;
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_task_supplement, parent, false));
    }

    @Override
    public int getItemCount() {
        // mList must not be null, since its size is read directly.
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).displayData(mList.get(position), position);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView group;
        TextView identity;
        TextView signOnTime;
        TextView signDownTime;
        TextView pos;
        ImageView signOn;
        ImageView signDown;
        RelativeLayout signDownRelate;

        public MyHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            group = (TextView) view.findViewById(R.id.group);
            identity = (TextView) view.findViewById(R.id.identity);
            signOnTime = (TextView) view.findViewById(R.id.sign_on_time);
            signDownTime = (TextView) view.findViewById(R.id.sign_down_time);
            pos = (TextView) view.findViewById(R.id.pos);
            signOn = (ImageView) view.findViewById(R.id.sign_on);
            signDown = (ImageView) view.findViewById(R.id.sign_down);
            signDownRelate = (RelativeLayout) view.findViewById(R.id.sign_down_relate);
        }

        public void displayData(final EntityPublic entity, int position) {
            // The row number is one-based: position 0 shows "1" and position 9 shows "10".
            pos.setText(String.valueOf(position + 1));
            if (type.equals("EXAM")) {
                signDownRelate.setVisibility(View.GONE);
                //考试，签到管理
                if (entity.getRealname() != null)
                    name.setText(entity.getRealname());
                if (entity.getGroupName() != null)
                    group.setText(entity.getGroupName());
                if (entity.getNickname() != null)
                    identity.setText(entity.getNickname());
                // In exam mode, a check-in of 0 shows the tappable sign-in icon and hides the
                // time; any other value, for example 1, hides the icon and shows the time.
                if (entity.getCheckIn() == 0) {
                    signOn.setVisibility(View.VISIBLE);
                    signOnTime.setVisibility(View.GONE);
                } else {
                    signOn.setVisibility(View.GONE);
                    signOnTime.setVisibility(View.VISIBLE);
                }
                if (entity.getCheckTime() != null)
                    signOnTime.setText("签到时间：" + entity.getCheckTime());
            } else {
                signDownRelate.setVisibility(View.VISIBLE);
                // Outside exam mode, the labels come from the nested user app, and the group uses
                // sysGroupName rather than groupName.
                if (entity.getUserApp() != null) {
                    if (entity.getUserApp().getRealname() != null)
                        name.setText(entity.getUserApp().getRealname());
                    if (entity.getUserApp().getSysGroupName() != null)
                        group.setText(entity.getUserApp().getSysGroupName());
                    if (entity.getUserApp().getNickname() != null)
                        identity.setText(entity.getUserApp().getNickname());
                }
                // Only a status of exactly 1 counts as signed in; 0, or any other value such as 2,
                // brings back the sign-in icon.
                if (entity.getCheckinStatus() == 1) {
                    signOn.setVisibility(View.GONE);
                    signOnTime.setVisibility(View.VISIBLE);
                } else {
                    signOn.setVisibility(View.VISIBLE);
                    signOnTime.setVisibility(View.GONE);
                }
                // The same rule applies to sign-out: a checkoutStatus of 1 shows the time, and
                // anything else shows the icon.
                if (entity.getCheckoutStatus() == 1) {
                    signDown.setVisibility(View.GONE);
                    signDownTime.setVisibility(View.VISIBLE);
                } else {
                    signDown.setVisibility(View.VISIBLE);
                    signDownTime.setVisibility(View.GONE);
                }
                if (entity.getCheckinTime() != null)
                    signOnTime.setText("签到时间：" + entity.getCheckinTime());
                if (entity.getCheckoutTime() != null)
                    signDownTime.setText("签退时间：" + entity.getCheckoutTime());
            }
            // Listeners are attached on every bind so the click reports the entity bound now, not
            // the one the recycled view first held. If no listener is set, the click does nothing.
            // EXAM passes the entity id; other types pass userId, with "" for a row without a user app.
            signOn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (signOnListener != null) {
                        if (type.equals("EXAM"))
                            signOnListener.onClick(entity.getId(),entity.getRealname());
                        else
                            signOnListener.onClick(entity.getUserId(),entity.getUserApp() == null ? "" : entity.getUserApp().getRealname());
                    }
                }
            });
            // Sign-out needs a prior sign-in. With checkinStatus 0 only a toast is shown and
            // signDownListener is never called.
            signDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (entity.getCheckinStatus() == 0) {
                        IToast.makeText(mContext, "未签到，不能参与签退");
                    } else {
                        if (signDownListener != null) {
                            signDownListener.onClick(entity.getUserId(),entity.getUserApp() == null ? "" : entity.getUserApp().getRealname());
                        }
                    }
                }
            });
        }
    }


    /**
     * The click handlers read this field when the click happens, so a listener set after binding
     * still receives later clicks.
     */
    public void setSignOnListener(SignOnClickListener listener) {
        this.signOnListener = listener;
    }

    public void setSignDownListener(SignDownClickListener listener) {
        this.signDownListener = listener;
    }

    /**
     * Despite the parameter name, in exam mode the first argument is the entity's own id, and
     * otherwise it is userId.
     */
    public interface SignOnClickListener {
        void onClick(int userId,String userName);
    }

    /**
     * Always receives userId and the user app's real name, or "" when that is absent.
     */
    public interface SignDownClickListener {
        void onClick(int userId,String userName);
    }
}
