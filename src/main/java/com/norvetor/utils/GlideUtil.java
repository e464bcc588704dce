/*
 * Loads pictures by URL into ImageViews through Glide, with the same placeholder and error
 * drawable. Three forms are given: plain, with slightly rounded corners, and fully round. The disk
 * cache is turned off, so each load is fetched again rather than read from disk.
 */
package com.norvetor.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvetor.app.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Loads a picture into an ImageView, with defined_image while loading or when it fails.
 */
public class GlideUtil {

    public static void loadImage(Context context, String url, ImageView view) {
        // With DiskCacheStrategy.NONE nothing is written to or read from Glide's disk cache.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.defined_image).error(R.drawable.defined_image).into(view);
    }

    public static void loadRoundedImage(Context context, String url, ImageView view) {
        // A radius of 10 pixels on all four corners.
        rounded(context, url, view, 10);
    }

    /** A round head: corners as large as the picture. */
    public static void loadCircleHeadImage(Context context, String url, ImageView view) {
        // The radius is far larger than any picture, so the corners run together into a circle on
        // a square image.
        rounded(context, url, view, Integer.MAX_VALUE / 4);
    }

    private static void rounded(Context context, String url, ImageView view, int radius) {
        // Margin 0 and CornerType.ALL round every corner right at the picture's edge.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.defined_image).error(R.drawable.defined_image)
                .bitmapTransform(new RoundedCornersTransformation(context, radius, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(view);
    }
}
