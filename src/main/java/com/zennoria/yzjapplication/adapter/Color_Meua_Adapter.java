/*
 * Binds a goods attribute's child values to cells of the color_meua_item layout through
 * MyBaseAdapter, one cell per child.
 */
package com.zennoria.yzjapplication.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zennoria.yzjapplication.R;
import com.zennoria.yzjapplication.base.CommonViewHolder;
import com.zennoria.yzjapplication.base.MyBaseAdapter;
import com.zennoria.yzjapplication.bean.Exchange_Goods_Bean;

import java.util.List;

/**
 * One grid cell per attribute value. The cell's look follows its selected state, which
 * AttrAdapter sets on tap.
 */
public class Color_Meua_Adapter extends MyBaseAdapter<Exchange_Goods_Bean.DataBeanX.DataBean.Goods_Attr.ChildBean> {

    /**
     * Holds the caller's list directly; a null list yields an empty grid.
     */
    public Color_Meua_Adapter(Context context, List<Exchange_Goods_Bean.DataBeanX.DataBean.Goods_Attr.ChildBean> list) {
        this.mContext = context;
        this.datas = list;
    }

    @Override
    public void setView(CommonViewHolder holder, int position) {
        // A null child is skipped, so a recycled cell keeps the text of the item it showed before.
        Exchange_Goods_Bean.DataBeanX.DataBean.Goods_Attr.ChildBean childBean = datas.get(position);
        if (childBean != null) {
            // The cell shows the child's id, not its shopmoney, socre or img.
            holder.getView(R.id.tx_meua, TextView.class).setText(childBean.getId());
        }
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.color_meua_item;
    }
}
