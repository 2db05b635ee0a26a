/*
 * Binds grouped ad entries to list rows, where each row shows a group's name above a nested MyList
 * that gets its own Ad_Item_Adapter for the group's sub-entries. Tapping a row header shows or
 * hides its nested list. The header's view tags carry the shown flag and the list reference to the
 * shared onClick. Tapping a sub-entry opens New_Add_Activity in edit mode with that entry, the
 * group name and isDL. Long-pressing a sub-entry passes its id to the Del_CallBack the caller set.
 */
package com.zennoria.yzjapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennoria.yzjapplication.R;
import com.zennoria.yzjapplication.activity.New_Add_Activity;
import com.zennoria.yzjapplication.base.CommonViewHolder;
import com.zennoria.yzjapplication.base.MyBaseAdapter;
import com.zennoria.yzjapplication.bean.AD_Bean_Sub;
import com.zennoria.yzjapplication.custom.MyList;

import java.util.List;

public class Ad_List_Adapter extends MyBaseAdapter<AD_Bean_Sub> implements View.OnClickListener {
    /**
     * Fixed at construction and forwarded unchanged to the edit screen as the "isDL" extra.
     */
    private boolean isDL;

    public Ad_List_Adapter(Context context,boolean isDL) {
        this.mContext = context;
        this.isDL = isDL;
    }

    /**
     * Only swaps the list reference and does not call notifyDataSetChanged itself.
     */
    public void setData(List<AD_Bean_Sub> list) {
        datas = list;
    }

    @Override
    public void setView(CommonViewHolder holder, final int position) {
        final AD_Bean_Sub bean_sub = datas.get(position);
        if (bean_sub != null) {
            final MyList myList = holder.getView(R.id.my_list,MyList.class);
            TextView tx_title = holder.getView(R.id.tx_title,TextView.class);
            RelativeLayout rel_top = holder.getView(R.id.rel_top,RelativeLayout.class);
            ImageView img_sel = holder.getView(R.id.img_sel,ImageView.class);

            final String name = bean_sub.getName();
            tx_title.setText(name);

            final List<AD_Bean_Sub.ListBean> beanList =  bean_sub.getList();
            // A null or empty sub-list hides the nested list. The adapter set on an earlier bind
            // stays attached but is not shown.
            if (beanList != null && beanList.size() > 0){
                myList.setVisibility(View.VISIBLE);

                Ad_Item_Adapter adapter = new Ad_Item_Adapter(mContext,beanList);
                myList.setAdapter(adapter);
            } else {
                myList.setVisibility(View.GONE);
            }

            // Both listeners are set on every bind, so on a recycled row they replace the previous
            // row's listeners and read the beanList captured for this position.
            myList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // A null entry, an empty id or an unset callback makes the long press do
                    // nothing, and any exception from get(position) is swallowed. Returning true
                    // consumes the press so no item click follows it.
                    try{
                        AD_Bean_Sub.ListBean bean = beanList.get(position);
                        if (bean != null){
                            String ad_id = bean.getId();
                            if (!TextUtils.isEmpty(ad_id)){
                                if (callBack != null){
                                    callBack.del(ad_id);
                                }
                            }
                        }
                    } catch (Exception e){

                    }

                    return true;
                }
            });

            myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try{
                        AD_Bean_Sub.ListBean bean = beanList.get(position);
                        mContext.startActivity(new Intent(mContext, New_Add_Activity.class)
                                .putExtra("AD_Bean_Sub",bean).putExtra("AD_Bean_name",name).putExtra("isDL",isDL).putExtra("isEdit",true));
                    } catch (Exception e){

                    }
                }
            });

            // Every bind resets the flag to true ("shown"), which matches the VISIBLE state set
            // for a non-empty sub-list.
            rel_top.setTag(R.id.tag_first,true);
            rel_top.setTag(R.id.tag_second,myList);
            rel_top.setOnClickListener(this);
        }
    }

    @Override
    public int getLayoutResId(int type) {
        return R.layout.ad_list_item;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rel_top){
            // Example: the flag is true, so the list is hidden and false is stored; the next tap
            // shows the list and stores true again.
            boolean ishow = (boolean) v.getTag(R.id.tag_first);
            MyList myList= (MyList) v.getTag(R.id.tag_second);
            if (ishow){
                myList.setVisibility(View.GONE);
            } else {
                myList.setVisibility(View.VISIBLE);
            }

            ishow = !ishow;
            v.setTag(R.id.tag_first,ishow);
        }
    }

    /**
     * Stays null until setCallBack is called, and until then long presses are ignored.
     */
    public Del_CallBack callBack;

    public void setCallBack(Del_CallBack cb){
        this.callBack = cb;
    }

    public interface Del_CallBack {
        void del(String ad_id);
    }
}
