/*
 * Fills oil_order_item rows with plain strings and highlights every row equal to sel_code by
 * marking its tx_name selected; refre_view changes that value and redraws.
 */
package com.zennoria.yzjapplication.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.zennoria.yzjapplication.R;
import com.zennoria.yzjapplication.base.CommonViewHolder;
import com.zennoria.yzjapplication.base.MyBaseAdapter;

import java.util.List;

public class Oil_Order_Adapter extends MyBaseAdapter<String> {


    public Oil_Order_Adapter(Context context, List<String> listBeanList, String code) {
        mContext = context;
        this.datas = listBeanList;
        this.sel_code = code;
    }

    /**
     * Compared by equals against each row's text, so duplicate strings are all highlighted; a null
     * or empty value highlights nothing.
     */
    private String sel_code;


    private int pos_sel;


    @Override
    public void setView(CommonViewHolder holder, int position) {
        holder.getView(R.id.tx_name, TextView.class).setText(datas.get(position));
        if (!TextUtils.isEmpty(sel_code) && sel_code.equals(datas.get(position))) {

            holder.getView(R.id.tx_name, TextView.class).setSelected(true);

        } else {
            // Clearing the flag matters because rows are reused and could otherwise keep an
            // earlier highlight.
            holder.getView(R.id.tx_name, TextView.class).setSelected(false);
        }

    }

    /**
     * code is the selected value itself, not an index. Every row is redrawn to move the highlight.
     */
    public void refre_view(String code) {
        sel_code = code;
        notifyDataSetChanged();
    }



    @Override
    public int getLayoutResId(int type) {
        return R.layout.oil_order_item;
    }
}
