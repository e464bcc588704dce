/*
 * Stand-in for the XBanner library (com.stx.xhb.xbanner, not served): shows one page per item,
 * each filled through XBannerAdapter.loadBanner, and plays them in turn while auto play is on.
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    private static final long INTERVAL = 3000;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private final List<Object> models = new ArrayList<>();
    private XBannerAdapter adapter;
    private int current;
    private boolean playing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 0) {
                show((current + 1) % getChildCount());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The tips argument is ignored here, while the XBanner library can show each page's tip text.
     */
    public void setData(List<?> models, List<String> tips) {
        this.models.clear();
        this.models.addAll(models);
        removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(0);
        loadPages();
    }

    public void setmAdapter(XBannerAdapter adapter) {
        this.adapter = adapter;
        loadPages();
    }

    private void loadPages() {
        if (adapter != null) {
            for (int i = 0; i < getChildCount(); i++) {
                adapter.loadBanner(this, models.get(i), getChildAt(i), i);
            }
        }
    }

    /**
     * Pages switch by visibility alone, with no swiping or sliding, unlike the library's
     * pager-based banner.
     */
    private void show(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? VISIBLE : INVISIBLE);
        }
    }

    public void startAutoPlay() {
        if (!playing) {
            playing = true;
            postDelayed(next, INTERVAL);
        }
    }

    public void stopAutoPlay() {
        playing = false;
        removeCallbacks(next);
    }
}
