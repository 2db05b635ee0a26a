/*
 * Lists Agent_Level_Bean.ContentBean entries as power_item rows with icon, description and
 * content, darkening the text of entries whose isProfit is "1" and graying the rest. setData
 * replaces the list without notifying, so the caller must refresh the view.
 */
package com.zennoria.yzjapplication.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennoria.yzjapplication.R;
import com.zennoria.yzjapplication.base.CommonViewHolder;
import com.zennoria.yzjapplication.base.MyBaseAdapter;
import com.zennoria.yzjapplication.bean.Agent_Level_Bean;
import com.zennoria.yzjapplication.net_http.Image_load;

import java.util.List;

public class Power_MeuaAdapter extends MyBaseAdapter<Agent_Level_Bean.ContentBean> {


    public Power_MeuaAdapter(Context context, List<Agent_Level_Bean.ContentBean> listBeanList) {
        mContext = context;
        this.datas = listBeanList;
    }

    public void setData(List<Agent_Level_Bean.ContentBean> listBeanList) {
        this.datas = listBeanList;
    }


    @Override
    public void setView(CommonViewHolder holder, int position) {
        Agent_Level_Bean.ContentBean data = datas.get(position);
        if (data != null) {

            Image_load.loadImg(mContext, data.getIcon(), holder.getView(R.id.img, ImageView.class));

            TextView tx_title = holder.getView(R.id.tx_title, TextView.class);
            tx_title.setText(data.getDesc());

            TextView tx_msg = holder.getView(R.id.tx_msg, TextView.class);
            tx_msg.setText(data.getContent());

            // isProfit "1" gives a black title over a gray_new_del message; any other value,
            // including null or empty, sets both to gray_new. Each branch sets both colors, so
            // reused rows never keep the other state.
            String pro = data.getIsProfit();
            if (!TextUtils.isEmpty(pro)&&pro.equals("1")){
               tx_title.setTextColor(mContext.getResources().getColor(R.color.black));
               tx_msg.setTextColor(mContext.getResources().getColor(R.color.gray_new_del));
            }else {
               tx_title.setTextColor(mContext.getResources().getColor(R.color.gray_new));
               tx_msg.setTextColor(mContext.getResources().getColor(R.color.gray_new));
            }




        }

    }


    @Override
    public int getLayoutResId(int type) {
        return R.layout.power_item;
    }
}
