/*
 * Lists a product's attribute groups, each as a label plus a nested MyGridview of its options
 * bound through Color_Meua_Adapter. Tapping an option marks its cell selected. It then reports the
 * group id with the option's id, shop price, score and image through the Meua_SelCallBack supplied
 * by setCallBack.
 */
package com.zennoria.yzjapplication.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zennoria.yzjapplication.R;
import com.zennoria.yzjapplication.base.CommonViewHolder;
import com.zennoria.yzjapplication.base.MyBaseAdapter;
import com.zennoria.yzjapplication.bean.Exchange_Goods_Bean;
import com.zennoria.yzjapplication.custom.MyGridview;

import java.util.List;

public class AttrAdapter extends MyBaseAdapter<Exchange_Goods_Bean.DataBeanX.DataBean.Goods_Attr>{

    public AttrAdapter(Context context, List<Exchange_Goods_Bean.DataBeanX.DataBean.Goods_Attr> list) {
        this.mContext = context;
        this.datas = list;
    }

    @Override
    public void setView(CommonViewHolder holder, int position) {
        final Exchange_Goods_Bean.DataBeanX.DataBean.Goods_Attr goods_attr = datas.get(position);
        if (goods_attr != null) {
            TextView txt_tag = holder.getView(R.id.txt_tag,TextView.class);

            // The group id serves both as the visible label and as the tag_id reported when an
            // option is chosen.
            final String tag_id = goods_attr.getId();
            txt_tag.setText(tag_id);

            final List<Exchange_Goods_Bean.DataBeanX.DataBean.Goods_Attr.ChildBean> childBeans = goods_attr.getChildren();
            // With no children, this bind gives the grid no new adapter or listener.
            if (childBeans != null && childBeans.size() >0){
                MyGridview gridview_meua = holder.getView(R.id.gridview_meua,MyGridview.class);

                Color_Meua_Adapter adapter = new Color_Meua_Adapter(mContext,childBeans);
                gridview_meua.setAdapter(adapter);

                gridview_meua.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The cell is marked selected before the option is checked, so this
                        // happens even for a null option or an empty id.
                        view.setSelected(true);
                        Exchange_Goods_Bean.DataBeanX.DataBean.Goods_Attr.ChildBean childBean = childBeans.get(position);
                        if (childBean != null){
                            String txt = childBean.getId();
                            String shopmoney = childBean.getShopmoney();
                            String score = childBean.getSocre();
                            String img = childBean.getImg();

                            // Nothing is reported for an empty option id or an unset callback. The
                            // price, score and image strings are passed as-is without checks.
                            if (!TextUtils.isEmpty(txt) && callBack != null){
                                callBack.txt_sel(tag_id,txt,shopmoney,score,img);
                            }
                        }

                    }
                });
            }
        }
    }

    @Override
    public int getLayoutResId(int type) {
        return R.layout.attr_item;
    }

    private Meua_SelCallBack callBack;

    public void setCallBack(Meua_SelCallBack cb){
        this.callBack = cb;
    }

    public interface Meua_SelCallBack {
        void txt_sel(String tag_id,String txt,String shopmoney,String score,String img);
    }
}
