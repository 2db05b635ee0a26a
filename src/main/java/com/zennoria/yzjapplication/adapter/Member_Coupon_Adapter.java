/*
 * Binds a list of TB_QuanBean hot entries to rows of the member_coupon_adpter_item layout. setView
 * takes the entry at the row position, loads its image into the circular cir_img view and writes
 * its name into tx_name, and getLayoutResId returns that one layout for every view type.
 */
package com.zennoria.yzjapplication.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zennoria.yzjapplication.R;
import com.zennoria.yzjapplication.base.CommonViewHolder;
import com.zennoria.yzjapplication.base.MyBaseAdapter;
import com.zennoria.yzjapplication.bean.TB_QuanBean;
import com.zennoria.yzjapplication.custom.CircleImageView;
import com.zennoria.yzjapplication.net_http.Image_load;

import java.util.List;

public class Member_Coupon_Adapter extends MyBaseAdapter<TB_QuanBean.DataBean.HotBean> {

    public Member_Coupon_Adapter(Context mContext, List<TB_QuanBean.DataBean.HotBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    /**
     * Only swaps the list reference; nothing here calls notifyDataSetChanged.
     */
    public void setData(List<TB_QuanBean.DataBean.HotBean> datas) {
        this.datas = datas;
    }

    @Override
    public void setView(CommonViewHolder holder, int position) {
        TB_QuanBean.DataBean.HotBean data = datas.get(position);
        // A null entry is skipped, so that row's views keep whatever they already show.
        if (data != null) {
            Image_load.loadImg(mContext, data.getImage(), holder.getView(R.id.cir_img, CircleImageView.class));
            holder.getView(R.id.tx_name, TextView.class).setText(data.getName());
        }
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.member_coupon_adpter_item;
    }
}
