/*
 * RecyclerView adapter for coupon categories. Each item shows a category name and a nested
 * RecyclerView in a five-column grid, whose Re_Quan_Adapter receives both the category's entries
 * and the category object. setData swaps the list without notifying, so the caller must trigger
 * the refresh.
 */
package com.zennoria.yzjapplication.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennoria.yzjapplication.R;
import com.zennoria.yzjapplication.bean.TB_QuanBean;

import java.util.ArrayList;
import java.util.List;

public class Coupon_Adapter extends RecyclerView.Adapter<Coupon_Adapter.Re_ViewHolder> {
    private Context mContext;
    private List<TB_QuanBean.DataBean.ListBeanX> datas = new ArrayList<>();

    public Coupon_Adapter(Context context){
        this.mContext = context;
    }

    /**
     * The list may be null, in which case getItemCount reports zero.
     */
    public void setData(List<TB_QuanBean.DataBean.ListBeanX> list){
        datas = list;
    }

    @NonNull
    @Override
    public Re_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.quan_item,parent,false);
        return new Re_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Re_ViewHolder holder, int position) {
        final TB_QuanBean.DataBean.ListBeanX data = datas.get(position);
        if (data != null){
            holder.tx_title.setText(data.getName());

            final List<TB_QuanBean.DataBean.HotBean> beans = data.getList();
            if (beans != null && beans.size() > 0){
                // A new layout manager and a new inner adapter are created on every bind, each
                // holding only this category's entries.
                GridLayoutManager layoutManage = new GridLayoutManager(mContext,5);
                holder.rv_item.setLayoutManager(layoutManage);
                Re_Quan_Adapter adapter = new Re_Quan_Adapter(mContext);
                adapter.setData(beans,data);
                holder.rv_item.setAdapter(adapter);
            } else {
                // Clearing the adapter for an empty category stops a recycled holder from still
                // showing the previous category's entries.
                holder.rv_item.setAdapter(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }


    /**
     * The two views are looked up once per holder and reused on every rebind.
     */
    public class Re_ViewHolder extends RecyclerView.ViewHolder{
        public TextView tx_title;
        public RecyclerView rv_item;

        public Re_ViewHolder(View itemView){
            super(itemView);
            tx_title = itemView.findViewById(R.id.tx_title);
            rv_item = itemView.findViewById(R.id.rv_item);
        }
    }
}
