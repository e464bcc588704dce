/*
 * Base for list adapters that reads row count and items straight from the list reference it was
 * given. A subclass supplies getView and can use getLayoutInflater and getItem to build rows.
 */
package com.norvetor.base;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

/**
 * ListView adapter over a list that the caller keeps and changes.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    private final Context context;
    private final List<T> list;

    public BaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id moves with the row when items are inserted or
        // removed.
        return position;
    }
}
