/*
 * Binds a list of ad entries to rows of the ad_item layout through MyBaseAdapter, putting each
 * entry's title in tx_title.
 */
package com.zennoria.yzjapplication.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zennoria.yzjapplication.R;
import com.zennoria.yzjapplication.base.CommonViewHolder;
import com.zennoria.yzjapplication.base.MyBaseAdapter;
import com.zennoria.yzjapplication.bean.AD_Bean_Sub;

import java.util.List;

/**
 * One row per ad of a group, showing the ad's title.
 */
public class Ad_Item_Adapter extends MyBaseAdapter<AD_Bean_Sub.ListBean> {

    /**
     * Keeps the given list itself rather than a copy, so later edits to it show once the adapter
     * is notified; a null list gives zero rows.
     */
    public Ad_Item_Adapter(Context context, List<AD_Bean_Sub.ListBean> list) {
        this.mContext = context;
        this.datas = list;
    }

    @Override
    public void setView(CommonViewHolder holder, int position) {
        AD_Bean_Sub.ListBean bean = datas.get(position);
        if (bean != null) {
            holder.getView(R.id.tx_title, TextView.class).setText(bean.getTitle());
        }
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.ad_item;
    }
}
