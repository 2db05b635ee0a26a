/*
 * Fills one list row for each goods entry of a shop order, showing the first of its pictures and
 * its title. The list passed in is shown as given and is read on each bind.
 */
package com.zennoria.yzjapplication.self_show.show_adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennoria.yzjapplication.R;
import com.zennoria.yzjapplication.base.CommonViewHolder;
import com.zennoria.yzjapplication.base.MyBaseAdapter;
import com.zennoria.yzjapplication.bean.Shop_Order_Bean;
import com.zennoria.yzjapplication.net_http.Image_load;

import java.util.List;

/**
 * One row per goods of a shop order: its first picture and its title.
 */
public class Shop_Goods_Adapter extends MyBaseAdapter<Shop_Order_Bean.DataBeanX.DataBean.DetailBean> {

    /**
     * The list is kept as passed, so later changes to it show up on the next bind.
     */
    public Shop_Goods_Adapter(Context context, List<Shop_Order_Bean.DataBeanX.DataBean.DetailBean> list) {
        this.mContext = context;
        this.datas = list;
    }

    @Override
    public void setView(CommonViewHolder holder, int position) {
        Shop_Order_Bean.DataBeanX.DataBean.DetailBean detailBean = datas.get(position);
        // A null entry leaves its row as inflated or recycled, with nothing rebound.
        if (detailBean != null) {
            ImageView img_goods = holder.getView(R.id.img_goods, ImageView.class);
            List<String> pics = detailBean.getGoods_pic();
            // Only the first picture is shown. An empty or missing list clears the image.
            if (pics != null && pics.size() > 0) {
                Image_load.loadImg(mContext, pics.get(0), img_goods);
            } else {
                // Clears a picture left by a recycled row.
                img_goods.setImageDrawable(null);
            }
            // The title is set each time, so a recycled row never keeps an old title.
            holder.getView(R.id.tx_goods_title, TextView.class).setText(detailBean.getGoods_title());
        }
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.shop_goods_item;
    }
}
