/*
 * RecyclerView decoration that reserves room after each item and draws the divider drawable in
 * that room. Vertical lists get a strip under each row as tall as the drawable. Horizontal ones
 * get a strip to the right of each column as wide as it. The margin shortens the divider at both
 * ends.
 */
package com.norvetor.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable between the rows of a list (or its columns when horizontal), inset by
 * margin pixels at both ends.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int VERTICAL = LinearLayoutManager.VERTICAL;

    private final Drawable divider;
    private final int orientation;
    /**
     * Pixels cut from each end of the divider, measured inside the RecyclerView's padding.
     */
    private final int margin;

    public DividerItemDecoration(Context context, int orientation, int drawableId, int margin) {
        this.divider = ContextCompat.getDrawable(context, drawableId);
        this.orientation = orientation;
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL) {
            // The gap under each item equals the drawable's intrinsic height, and onDraw fills
            // that same gap.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn, so dividers follow the rows on screen, the last
        // visible row included.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == VERTICAL) {
                int top = child.getBottom();
                // For example, width 1080 with no padding and margin 20 gives a divider from x 20
                // to x 1060, starting at the row's bottom edge.
                divider.setBounds(parent.getPaddingLeft() + margin, top, parent.getWidth() - parent.getPaddingRight() - margin, top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight();
                divider.setBounds(left, parent.getPaddingTop() + margin, left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom() - margin);
            }
            divider.draw(canvas);
        }
    }
}
