/*
 * Fills message rows in the msg_item layout from NewMessageBean entries. Each row gets a rounded
 * logo through Image_load.setRound_trans, the title, content and creation time, a source label and
 * an unread marker. The adapter starts with no list and gets one later through setData, which only
 * swaps the reference.
 */
package com.zennoria.yzjapplication.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennoria.yzjapplication.R;
import com.zennoria.yzjapplication.base.CommonViewHolder;
import com.zennoria.yzjapplication.base.MyBaseAdapter;
import com.zennoria.yzjapplication.bean.NewMessageBean;
import com.zennoria.yzjapplication.net_http.Image_load;

import java.util.List;

public class NewMessageAdapter extends MyBaseAdapter<NewMessageBean.DataBeanX.DataBean> {
    public NewMessageAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<NewMessageBean.DataBeanX.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public void setView(CommonViewHolder holder, int position) {
        NewMessageBean.DataBeanX.DataBean data = datas.get(position);
        // A null entry is skipped and its row is left untouched.
        if (data != null) {
            Image_load.setRound_trans(mContext, data.getLogo(), holder.getView(R.id.img_icon, ImageView.class));
            holder.getView(R.id.title, TextView.class).setText(data.getTitle());
            holder.getView(R.id.msg, TextView.class).setText(data.getContent());
            holder.getView(R.id.time, TextView.class).setText(data.getCreatetime());

            LinearLayout lin_root = holder.getView(R.id.lin_root, LinearLayout.class);

            // A referrer of "0" shows the come_from string, and any other value sets empty text.
            if (data.getReferrer().equals("0")) {
                holder.getView(R.id.tx_from, TextView.class).setText(mContext.getString(R.string.come_from));
            } else {
                holder.getView(R.id.tx_from, TextView.class).setText("");
            }

            String jump_url = data.getUrl();

            TextView tx_read_num = holder.getView(R.id.tx_read_num, TextView.class);

            // The tx_read_num marker needs both an is_read of "0" and a non-empty url. Example:
            // is_read "0" with url "" hides it, and so does is_read "1" with any url.
            String is_read = data.getIs_read();
            if (!TextUtils.isEmpty(is_read) && is_read.equals("0")) {
                if (!TextUtils.isEmpty(jump_url)) {
                    tx_read_num.setVisibility(View.VISIBLE);
                } else {
                    tx_read_num.setVisibility(View.GONE);
                }
            } else {
                tx_read_num.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.msg_item;
    }
}
