/*
 * Lists goods with an image, a store logo, title, description, coupon value, an optional
 * deduction, the pay price, a struck-through original price and the sales count. The data_type
 * flag defaults to true and is changed by setType. It picks both the pay-price source and the tap
 * target. When true, the row shows getGoods_price and a tap opens TaoLJ_Detail_Activity with the
 * goods id. When false, the row shows getPrice formatted to two decimals and a tap opens
 * Goods_DetailActivity with the whole bean.
 */
package com.zennoria.yzjapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennoria.yzjapplication.R;
import com.zennoria.yzjapplication.activity.Goods_DetailActivity;
import com.zennoria.yzjapplication.activity.TaoLJ_Detail_Activity;
import com.zennoria.yzjapplication.bean.CommodyList;
import com.zennoria.yzjapplication.net_http.Image_load;

import java.util.ArrayList;
import java.util.List;

public class Gold_RecycleAdapter extends RecyclerView.Adapter<Gold_RecycleAdapter.Goods_ViewHolder>{

    private List<CommodyList.DataBean> list = new ArrayList<>();
    private Context mContext;
    private boolean data_type = true;

    public Gold_RecycleAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list by reference and refreshes all rows.
     */
    public void setGridDataList(List<CommodyList.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void clean(){
        if (list != null) {
            list.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so rows already bound keep their price text until rebound. Their tap
     * targets follow the new value at once, because onClick reads the field when tapped.
     */
    public void setType(boolean type){
        this.data_type = type;
    }

    @NonNull
    @Override
    public Goods_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.gold_goods_item,parent,false);
        return new Goods_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Goods_ViewHolder holder, int position) {
        final CommodyList.DataBean dataBean = list.get(position);
        if (dataBean != null) {
            Image_load.loadImg(mContext,dataBean.getPic(),holder.img,20);
            int resour;
            // Only 1 selects the Tmall logo; any other value, including 0, shows the Taobao logo.
            if (dataBean.getIsTmall() == 1){ // 天猫
                resour =  R.mipmap.logo_home_tamll;
            } else { // 淘宝
                resour = R.mipmap.logo_home_taobao;
            }

            holder.tx_title.setText(dataBean.getTitle());
            holder.img_small_icon.setImageResource(resour);
            holder.tx_des.setText(dataBean.getIntroduce());

            // The coupon amount is followed by the "much" string.
            holder.dk_price.setText(dataBean.getQuan_price() + mContext.getResources().getString(R.string.much));

            // The deduction appears only when it parses to a number above zero. For example, "3.5"
            // shows gold_dk + "3.5" with the on_hand text. "0" or unparsable text keeps f_dk_num
            // at or below zero, which hides it and shows quan_new_af.
            String dk_num = dataBean.get_tlj_Price();
            if (!TextUtils.isEmpty(dk_num)){
                float f_dk_num = 0;
                try{
                    f_dk_num = Float.valueOf(dk_num);
                } catch (Exception e){

                }

                 if (f_dk_num > 0){
                     holder.tx_money.setVisibility(View.VISIBLE);
                     holder.tx_money.setText(mContext.getResources().getString(R.string.gold_dk) + dk_num);
                     holder.tx_txt.setText(mContext.getResources().getString(R.string.on_hand));
                 } else {
                     holder.tx_money.setVisibility(View.GONE);
                     holder.tx_txt.setText(mContext.getResources().getString(R.string.quan_new_af));
                 }
            } else {
                holder.tx_money.setVisibility(View.GONE);
                holder.tx_txt.setText(mContext.getResources().getString(R.string.quan_new_af));
            }


            if (data_type){
                holder.pay_price.setText(dataBean.getGoods_price());
            } else {
                // An empty price leaves pay_price unchanged from any earlier bind. "12.5" becomes
                // "12.50", and text that fails to parse is shown as-is.
                String pri = dataBean.getPrice();
                if (!TextUtils.isEmpty(pri)){
                    try{
                        holder.pay_price.setText(String.format("%.2f",Double.valueOf(pri)));
                    } catch (Exception e){
                        holder.pay_price.setText(pri);
                    }
                }
            }


            // setFlags replaces all paint flags with strike-through plus anti-aliasing.
            holder.tx_old_price.setText(mContext.getString(R.string.old_price_1) + dataBean.getOrg_Price());
            holder.tx_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // The sales count fills the sale_goods_num format string.
            holder.people.setText(String.format(mContext.getString(R.string.sale_goods_num),dataBean.getSales_num()));

            final String taolj_id = dataBean.getId();
            holder.lin_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    try{
                        // data_type is read at tap time, not at bind time, and any failure to
                        // start the activity is swallowed.
                        if (data_type){
                            mContext.startActivity(new Intent(mContext, TaoLJ_Detail_Activity.class)
                                    .putExtra("GoodsId",taolj_id));
                        } else {
                            mContext.startActivity(new Intent(mContext, Goods_DetailActivity.class)
                                    .putExtra("goodsBean",dataBean));
                        }
                    } catch (Exception e){

                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null-safe, so a null list yields an empty RecyclerView.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches every row view once so binding does no lookups.
     */
    public class Goods_ViewHolder extends RecyclerView.ViewHolder{
       public TextView tx_title,tx_old_price,people,dk_price,pay_price,tx_des,tx_txt,tx_money;
       public ImageView img,img_small_icon;
       public LinearLayout lin_root;

        public Goods_ViewHolder(View itemView){
            super(itemView);
            tx_title = itemView.findViewById(R.id.tx_title);
            tx_old_price = itemView.findViewById(R.id.tx_old_price);
            people = itemView.findViewById(R.id.people);
            dk_price = itemView.findViewById(R.id.dk_price);
            pay_price = itemView.findViewById(R.id.pay_price);
            img = itemView.findViewById(R.id.img);
            lin_root = itemView.findViewById(R.id.lin_root);

            img_small_icon = itemView.findViewById(R.id.img_small_icon);
            tx_des = itemView.findViewById(R.id.tx_des);
            tx_txt = itemView.findViewById(R.id.tx_txt);
            tx_money = itemView.findViewById(R.id.tx_money);
        }
    }

}
