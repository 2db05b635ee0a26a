/*
 * Shows product listings in a RecyclerView using item_grid_re rows with a picture, a title
 * prefixed by a store logo, commission text, current and struck-through original prices, monthly
 * sales and coupon amount. The owner passes CommodyList.DataBean items through setGridDataList,
 * and onBindViewHolder formats each field from its bean. A tap on a row opens Goods_DetailActivity
 * with that bean.
 */
package com.zennoria.yzjapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennoria.yzjapplication.R;
import com.zennoria.yzjapplication.activity.Goods_DetailActivity;
import com.zennoria.yzjapplication.bean.CommodyList;
import com.zennoria.yzjapplication.bean.UserConfig;
import com.zennoria.yzjapplication.custom.VerticalImageSpan;
import com.zennoria.yzjapplication.net_http.Api;
import com.zennoria.yzjapplication.net_http.Image_load;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RecycleAdapter extends RecyclerView.Adapter<RecycleAdapter.Re_ViewHolder> {


    private static final String TAG = RecycleAdapter.class.getSimpleName();

    private Context mContext;

    /**
     * Starts empty and is later replaced by the caller's list object; getItemCount treats null as
     * zero rows.
     */
    private List<CommodyList.DataBean> mList = new ArrayList<>();
    private final UserConfig userConfig = UserConfig.instance();

    public RecycleAdapter(Context context) {
        mContext = context;
    }

    public void setGridDataList(List<CommodyList.DataBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Re_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_grid_re,
                parent, false);
        return new Re_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Re_ViewHolder holder, int position) {
        final CommodyList.DataBean data = mList.get(position);
        if (data != null) {

            Image_load.loadImg_new(mContext, data.getPic(), holder.img, 10);

            int resour;
            // getIsTmall() equal to 1 picks the Tmall logo, and every other value picks the Taobao
            // logo.
            if (data.getIsTmall() == 1) {
                resour = R.mipmap.logo_home_tamll;
            } else {
                resour = R.mipmap.logo_home_taobao;
            }

            // The two leading spaces reserve room: the span covers only index 0, so the first
            // space is drawn as the logo and the second stays as a gap before the title.
            SpannableString spannableString = new SpannableString("  " + data.getTitle());
            Drawable drawable = mContext.getResources()
                    .getDrawable(resour);
            // An image span needs bounds to size itself, so they are set to the drawable's minimum
            // width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            //做垂直居中对齐
            spannableString.setSpan(new VerticalImageSpan(drawable),
                    0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.tx_title.setText(spannableString);


            String agent_com = data.getAgent_share_com();
            String share_com = data.getShare_com();
            // agent_share_com wins when it is non-empty and not "0.00". Otherwise share_com is
            // used when non-empty and neither "0" nor "0.00", with Api.str_type appended.
            // Otherwise the view is hidden. The checks compare text, so "0.0" would still be
            // shown.
            if (!TextUtils.isEmpty(agent_com) && !agent_com.equals("0.00")) {
                holder.zhuan.setVisibility(View.VISIBLE);
                holder.zhuan.setText(mContext.getString(R.string.zhuan) + agent_com + mContext.getString(R.string.agent_com));
            } else if (!TextUtils.isEmpty(share_com) && !share_com.equals("0") && !share_com.equals("0.00")) {
                holder.zhuan.setVisibility(View.VISIBLE);
                holder.zhuan.setText(mContext.getString(R.string.zhuan) + share_com + Api.str_type);

            } else {
                holder.zhuan.setVisibility(View.GONE);
            }


            // BigDecimal rounds half up to two places, e.g. "12.345" gives "12.35" and "9" gives
            // "9.00". Text BigDecimal cannot parse is shown unchanged, and an empty price leaves
            // the view as the previous binding set it.
            String price = data.getPrice();
            if (!TextUtils.isEmpty(price)) {
                try {
                    BigDecimal bd = new BigDecimal(price);
                    bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                    holder.tx_money.setText(mContext.getString(R.string.yuan_) + bd.toString());
                } catch (Exception e) {
                    holder.tx_money.setText(mContext.getString(R.string.yuan_) + price);
                }
            }


            // Same rounding as the price, with the old_price label placed before the currency
            // string.
            String old_p = data.getOrg_Price();
            if (!TextUtils.isEmpty(old_p)) {
                try {
                    BigDecimal bd_old = new BigDecimal(old_p);
                    bd_old = bd_old.setScale(2, BigDecimal.ROUND_HALF_UP);
                    holder.tx_old_price.setText(mContext.getString(R.string.old_price) + mContext.getString(R.string.yuan_) + bd_old.toString());
                } catch (Exception e) {
                    holder.tx_old_price.setText(mContext.getString(R.string.old_price) + mContext.getString(R.string.yuan_) + old_p);
                }
            }

            // setFlags replaces every paint flag, so anti-aliasing is added back next to the
            // strike-through.
            holder.tx_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            holder.people.setText(mContext.getString(R.string.mouth_sale) + data.getSales_num());

            holder.quan_num.setText(data.getQuan_price() + mContext.getString(R.string.much));


            holder.lin_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole bean goes into the Intent, so CommodyList.DataBean must be
                    // Serializable or Parcelable.
                    mContext.startActivity(new Intent(mContext, Goods_DetailActivity.class).putExtra("goodsBean", data));
                }
            });


        }


    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class Re_ViewHolder extends RecyclerView.ViewHolder {

        public ImageView img;
        public TextView tx_title;
        public TextView tx_money;
        public TextView people;

        public TextView quan_num;
        public TextView zhuan;
        public TextView tx_old_price;
        public ImageView img_small_icon;
        public LinearLayout lin_root;

        public Re_ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            tx_title = itemView.findViewById(R.id.tx_title);
            tx_money = itemView.findViewById(R.id.tx_money);
            people = itemView.findViewById(R.id.people);
            quan_num = itemView.findViewById(R.id.quan_num);
            zhuan = itemView.findViewById(R.id.zhuan);
            tx_old_price = itemView.findViewById(R.id.tx_old_price);
            img_small_icon = itemView.findViewById(R.id.img_small_icon);
            lin_root = itemView.findViewById(R.id.lin_root);
        }
    }



}
