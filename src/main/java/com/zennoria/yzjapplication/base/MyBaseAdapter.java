/*
 * Supplies the row recycling for list and grid adapters; subclasses set mContext and datas, and
 * provide the layout and the binding.
 */
package com.zennoria.yzjapplication.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter for ListView and GridView: a row is inflated from getLayoutResId once, keeps its
 * CommonViewHolder, and is filled by setView.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> datas;

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        // Needs a non-null list and a position from 0 to getCount() - 1.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder;
        if (convertView == null) {
            // The layout comes from getItemViewType, which is 0 unless a subclass overrides it;
            // the row is inflated against parent without attaching it.
            convertView = LayoutInflater.from(mContext).inflate(getLayoutResId(getItemViewType(position)), parent, false);
            holder = new CommonViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommonViewHolder) convertView.getTag();
        }
        // Runs on every bind, new or recycled, so setView must set every child or the row keeps
        // the previous item's values.
        setView(holder, position);
        return convertView;
    }

    public abstract void setView(CommonViewHolder holder, int position);

    public abstract int getLayoutResId(int viewType);
}
