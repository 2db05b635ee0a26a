/*
 * Shows coupon type options two to a row and keeps one of them selected through the static
 * Api.sj_coupon_utype string. Each row's data is a list: its first option fills the tx_name side,
 * and its second, when the list has exactly two entries, fills the rel_title side. Each option's
 * utype is stored as its text view's tag. onClick compares that tag with Api.sj_coupon_utype to
 * toggle the selection, reports the new value through Coupon_Utype_Callback and calls
 * notifyDataSetChanged, so setView redraws the sel_ indicators. Without a registered callback,
 * clicks change nothing.
 */
package com.zennoria.yzjapplication.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennoria.yzjapplication.R;
import com.zennoria.yzjapplication.base.CommonViewHolder;
import com.zennoria.yzjapplication.base.MyBaseAdapter;
import com.zennoria.yzjapplication.bean.Utypeoption_Bean;
import com.zennoria.yzjapplication.net_http.Api;
import com.zennoria.yzjapplication.net_http.Image_load;

import java.util.List;

public class Meua_Adapter extends MyBaseAdapter<List<Utypeoption_Bean.DataBean>> implements View.OnClickListener {
    /**
     * Set through setCoupon_Utype_Callback and null until then.
     */
    private Coupon_Utype_Callback callback;

    public Meua_Adapter(Context mContext, List<List<Utypeoption_Bean.DataBean>> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged.
     */
    public void setData(List<List<Utypeoption_Bean.DataBean>> datas) {
        this.datas = datas;
    }

    @Override
    public void setView(CommonViewHolder holder, int position) {
        List<Utypeoption_Bean.DataBean> data = datas.get(position);
        // A null or empty row list is skipped entirely, so no views are filled and no click
        // listeners are set for that row.
        if (data != null && data.size() > 0) {
            RelativeLayout rel_title = holder.getView(R.id.rel_title, RelativeLayout.class);
            TextView tx_name = holder.getView(R.id.tx_name, TextView.class);
            TextView tx_title = holder.getView(R.id.tx_title, TextView.class);
            ImageView sel_name = holder.getView(R.id.sel_name, ImageView.class);
            ImageView sel_title = holder.getView(R.id.sel_title, ImageView.class);
            ImageView img_name = holder.getView(R.id.img_name, ImageView.class);
            ImageView img_title = holder.getView(R.id.img_title, ImageView.class);

            Utypeoption_Bean.DataBean data_one = data.get(0);
            if (data_one != null) {
                tx_name.setText(data_one.getText());
                String name_color = data_one.getFont_color();
                // An empty font colour keeps the text view's current colour. A non-empty one must
                // be a form Color.parseColor accepts, such as "#FF0000", or it throws
                // IllegalArgumentException.
                if (!TextUtils.isEmpty(name_color)) {
                    tx_name.setTextColor(Color.parseColor(name_color));
                }
                Image_load.loadImg(mContext, data_one.getPic(), img_name);
                Image_load.loadImg(mContext, data_one.getSel_pic(), sel_name);

                String one_utype = data_one.getUtype();
                // The tag carries this option's utype to onClick, which reads it back from the
                // clicked view.
                tx_name.setTag(one_utype);
                tx_name.setOnClickListener(this);

                // sel_name shows only when the stored selection is non-empty and equals this
                // utype, so an empty utype is never marked selected. Example: stored "3" with
                // one_utype "3" gives VISIBLE, and stored "" gives GONE.
                if (!TextUtils.isEmpty(Api.sj_coupon_utype) && Api.sj_coupon_utype.equals(one_utype)) {
                    sel_name.setVisibility(View.VISIBLE);
                } else {
                    sel_name.setVisibility(View.GONE);
                }
            }


            // Only a list of exactly two shows the second option. A list of one, or of three or
            // more, hides rel_title, and entries past the first are ignored.
            if (data.size() == 2) {
                Utypeoption_Bean.DataBean data_two = data.get(1);
                if (data_two != null) {
                    rel_title.setVisibility(View.VISIBLE);
                    tx_title.setText(data_two.getText());

                    String title_color = data_two.getFont_color();
                    if (!TextUtils.isEmpty(title_color)) {
                        tx_title.setTextColor(Color.parseColor(title_color));
                    }
                    Image_load.loadImg(mContext, data_two.getPic(), img_title);
                    Image_load.loadImg(mContext, data_two.getSel_pic(), sel_title);

                    String title_utype = data_two.getUtype();
                    tx_title.setTag(title_utype);
                    tx_title.setOnClickListener(this);

                    if (!TextUtils.isEmpty(Api.sj_coupon_utype) && Api.sj_coupon_utype.equals(title_utype)) {
                        sel_title.setVisibility(View.VISIBLE);
                    } else {
                        sel_title.setVisibility(View.GONE);
                    }
                }
            } else {
                rel_title.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.meua_item_lm;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tx_name:
                String one_utype = (String) v.getTag();
                // Toggle: clicking the option already stored clears the selection to "" and
                // reports "", and any other option becomes the new selection. Example: with "2"
                // stored, tapping tag "2" gives "" and tapping tag "5" gives "5".
                if (!TextUtils.isEmpty(Api.sj_coupon_utype) && Api.sj_coupon_utype.equals(one_utype)) {
                    if (callback != null) {
                        // The shared field is written before the callback runs and before
                        // notifyDataSetChanged, so both see the new value.
                        Api.sj_coupon_utype = "";
                        callback.utype_callback("");
                        notifyDataSetChanged();
                    }
                } else {
                    if (callback != null) {
                        Api.sj_coupon_utype = one_utype;
                        callback.utype_callback(one_utype);
                        notifyDataSetChanged();
                    }
                }

                break;

            case R.id.tx_title:
                String title_utype = (String) v.getTag();
                // Same toggle as the tx_name case, applied to the second option's tag.
                if (!TextUtils.isEmpty(Api.sj_coupon_utype) && Api.sj_coupon_utype.equals(title_utype)) {
                    if (callback != null) {
                        Api.sj_coupon_utype = "";
                        callback.utype_callback("");
                        notifyDataSetChanged();
                    }
                } else {
                    if (callback != null) {
                        Api.sj_coupon_utype = title_utype;
                        callback.utype_callback(title_utype);
                        notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * Receives the selected utype after each click, or "" when the selection was cleared.
     */
    public interface Coupon_Utype_Callback {
        public void utype_callback(String utype);
    }

    public void setCoupon_Utype_Callback(Coupon_Utype_Callback callback) {
        this.callback = callback;
    }
}
