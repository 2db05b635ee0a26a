/*
 * Shows TB_QuanBean hot entries as quan_child_item tiles with a name and round image. setData
 * stores the list together with one ListBeanX shared by every tile. A tap opens TB_Quan_Detail
 * carrying both the tapped entry and that shared object.
 */
package com.zennoria.yzjapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennoria.yzjapplication.R;
import com.zennoria.yzjapplication.activity.TB_Quan_Detail;
import com.zennoria.yzjapplication.bean.TB_QuanBean;
import com.zennoria.yzjapplication.custom.CircleImageView;
import com.zennoria.yzjapplication.net_http.Image_load;

import java.util.ArrayList;
import java.util.List;

public class Re_Quan_Adapter extends RecyclerView.Adapter<Re_Quan_Adapter.Re_ViewHolder> {

    private Context mContext;
    private List<TB_QuanBean.DataBean.HotBean> datas = new ArrayList<>();
    /**
     * The same object travels with every tile's click; it is null until setData runs or when
     * setData is given null.
     */
    private TB_QuanBean.DataBean.ListBeanX data_bean;


    public Re_Quan_Adapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list object and redraws; a null list yields zero tiles through
     * getItemCount.
     */
    public void setData(List<TB_QuanBean.DataBean.HotBean> list,TB_QuanBean.DataBean.ListBeanX data_bean) {
        datas = list;
        this.data_bean=data_bean;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public Re_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.quan_child_item,
                parent, false);
        return new Re_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Re_ViewHolder holder, int position) {
        final TB_QuanBean.DataBean.HotBean data = datas.get(position);
        if (data != null) {

            holder.tx_name.setText(data.getName());
            Image_load.loadImg(mContext, data.getImage(), holder.cir_img);
            holder.rel_roll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both objects go in as Intent extras under "goodsBean" and "goodsBean_list",
                    // so their types must be Serializable or Parcelable for putExtra to accept
                    // them.
                    mContext.startActivity(new Intent(mContext, TB_Quan_Detail.class).putExtra("goodsBean", data).putExtra("goodsBean_list", data_bean));
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Finds the three tile views once so that binding only fills them.
     */
    public class Re_ViewHolder extends RecyclerView.ViewHolder {


        public TextView tx_name;
        public CircleImageView cir_img;
        public RelativeLayout rel_roll;

        public Re_ViewHolder(View itemView) {
            super(itemView);
            tx_name = itemView.findViewById(R.id.tx_name);
            cir_img = itemView.findViewById(R.id.cir_img);
            rel_roll = itemView.findViewById(R.id.rel_roll);
        }
    }


}
