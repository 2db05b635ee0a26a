package com.zennoria.yzjapplication.base;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds one list row and caches the children looked up in it.
 */
public class CommonViewHolder {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public CommonViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public <T extends View> T getView(int id, Class<T> type) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return type.cast(view);
    }
}
