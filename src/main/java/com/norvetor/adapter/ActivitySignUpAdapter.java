/*
 * Binds a list of sign-up form fields into RecyclerView rows, each showing a field name, an
 * optional marker image and an EditText. The adapter keeps the caller's list object itself rather
 * than a copy. Every edit typed into a row is written back into that row's SignUpDetailEntity, so
 * the caller can read the filled-in values from the same list after input. Rows are inflated from
 * item_activity_sign_up and filled by MyHolder.displayData on each bind.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvetor.app.R;
import com.norvetor.entity.SignUpDetailEntity;

import java.util.List;

public class ActivitySignUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<SignUpDetailEntity> mList;
    private Context mContext;

    public ActivitySignUpAdapter(List<SignUpDetailEntity> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHolder holder = new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_activity_sign_up, parent, false));
        return holder;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Marks the holder non-recyclable so its EditText, which gets a new TextWatcher in
        // displayData, stays tied to this one row instead of being handed to another entity.
        holder.setIsRecyclable(false);
        MyHolder mHolder = (MyHolder) holder;
        SignUpDetailEntity mObject = mList.get(position);
        mHolder.displayData(mObject);

    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView xing;
        private EditText edit;
        public MyHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            xing = (ImageView) itemView.findViewById(R.id.xing);
            edit = (EditText) itemView.findViewById(R.id.edit);
        }

        public void displayData(final SignUpDetailEntity entity){
            title.setText(entity.getName());
            // A status of 0 shows the xing image; any other value hides it and frees its space
            // (GONE).
            if (entity.getStatus() == 0){
                xing.setVisibility(View.VISIBLE);
            }else {
                xing.setVisibility(View.GONE);
            }
            edit.setHint(entity.getSuggest());
            // The stored text is restored before the watcher is attached, so this setText does not
            // cause a write-back.
            edit.setText(entity.getEditText());
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Copies the whole current text into the entity on every change, which keeps
                    // the list entry in step with the field.
                    entity.setEditText(edit.getText().toString());
                }
            });
        }
    }

}
