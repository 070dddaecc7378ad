package com.raldetix.dayingjia.ui.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * An adapter that knows only its row count; the caller keeps the data. A row's holder is made
 * once by onCreateViewHolder, its view kept in the row's tag for reuse, and onHolder fills it for
 * the position shown. When the data change, notifyDataSetChanged(int) takes the new count.
 */
public abstract class MyBaseAdapter<VH extends BaseViewHolder> extends BaseAdapter {

    private int count;

    public MyBaseAdapter(int count) {
        this.count = count;
    }

    public abstract VH onCreateViewHolder();

    public abstract void onHolder(VH holder, int position);

    public void notifyDataSetChanged(int newCount) {
        this.count = newCount;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            holder = onCreateViewHolder();
            convertView = holder.createView();
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        onHolder(holder, position);
        return convertView;
    }
}
