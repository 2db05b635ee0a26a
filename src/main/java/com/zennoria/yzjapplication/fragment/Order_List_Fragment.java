package com.zennoria.yzjapplication.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zennoria.yzjapplication.R;
import com.zennoria.yzjapplication.base.CommonViewHolder;
import com.zennoria.yzjapplication.base.MyBaseAdapter;
import com.zennoria.yzjapplication.bean.Meua_Bean;
import com.zennoria.yzjapplication.bean.Shop_Order_Bean;
import com.zennoria.yzjapplication.net_http.Http_Request;
import com.zennoria.yzjapplication.self_show.show_activity.Order_Detail_Activity;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of an order list: asks the server for the orders of its list and position, shows them,
 * and reports the titles of all its list's tabs, with their counts, through set_meua.
 */
public abstract class Order_List_Fragment extends Fragment {
    private Order_Adapter adapter;

    /** The list the page belongs to: dh, shop or sale. */
    protected abstract String list_name();

    /** The page's position in its list, from the "index" argument. */
    protected int page_index() {
        return getArguments() == null ? 0 : getArguments().getInt("index", 0);
    }

    /** Hands the tab titles on; a page without a callback drops them. */
    protected void set_meua(List<Meua_Bean> meua_beans) {
    }

    /** Whether a tap on an order opens its detail. */
    protected boolean opens_detail() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView lv_order = (ListView) inflater.inflate(R.layout.order_list_frag, container, false);
        adapter = new Order_Adapter(getActivity());
        lv_order.setAdapter(adapter);
        if (opens_detail()) {
            lv_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Request code 1: a RESULT_OK from the detail loads the page again.
                    startActivityForResult(new Intent(getActivity(), Order_Detail_Activity.class)
                            .putExtra("dataBean", adapter.getItem(position)), 1);
                }
            });
        }
        load();
        return lv_order;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            load();
        }
    }

    private void load() {
        HashMap<String, String> map = new HashMap<>();
        map.put("list", list_name());
        map.put("index", String.valueOf(page_index()));
        Http_Request.post_Data("mallshopping", "order_list", map, new Http_Request.Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String res) {
                try {
                    if (new JSONObject(res).getInt("code") != 200) {
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                Shop_Order_Bean.DataBeanX data = new Gson().fromJson(res, Shop_Order_Bean.class).getData();
                adapter.setData(data.getData());
                if (data.getMeua() != null) {
                    set_meua(data.getMeua());
                }
            }
        });
    }

    /**
     * A row per order: its number, first goods title, payment money and status.
     */
    private static class Order_Adapter extends MyBaseAdapter<Shop_Order_Bean.DataBeanX.DataBean> {

        Order_Adapter(Activity context) {
            this.mContext = context;
        }

        void setData(List<Shop_Order_Bean.DataBeanX.DataBean> list) {
            datas = list;
            notifyDataSetChanged();
        }

        @Override
        public void setView(CommonViewHolder holder, int position) {
            Shop_Order_Bean.DataBeanX.DataBean bean = datas.get(position);
            holder.getView(R.id.tx_order_sn, TextView.class).setText(bean.getOrder_sn());
            List<Shop_Order_Bean.DataBeanX.DataBean.DetailBean> detail = bean.getDetail();
            holder.getView(R.id.tx_goods_title, TextView.class).setText(detail != null && detail.size() > 0 ? detail.get(0).getGoods_title() : "");
            holder.getView(R.id.tx_pay_money, TextView.class).setText(mContext.getString(R.string.yuan_) + bean.getPayment_money());
            String[] names = mContext.getResources().getStringArray(R.array.order_status_name);
            String status = bean.getOrder_status();
            try {
                status = names[Integer.parseInt(status)];
            } catch (Exception e) {
                // An unknown status is shown as it came.
            }
            holder.getView(R.id.tx_order_status, TextView.class).setText(status);
        }

        @Override
        public int getLayoutResId(int viewType) {
            return R.layout.order_list_item;
        }
    }
}
