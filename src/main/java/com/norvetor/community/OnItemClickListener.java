package com.norvetor.community;

/**
 * A tap on the row at position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
