/*
 * Lists gas stations in a RecyclerView using the gas_item layout and decides what a tap on a
 * station opens. setGridDataList installs a list and refreshes, clean empties it in place, and
 * onBindViewHolder fills the price, address, distance, discount and invoice views from each
 * Gas_Bean.DataBean. Taps route on the station's gasfrom value: "ejiayou" asks the server for a
 * web page through get_oil_h5, "ghuijiayou" is handed to the registered Oil_Frag_Locat_CallBack,
 * and any other non-empty value opens Gas_Station_DetailActivity.
 */
package com.zennoria.yzjapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zennoria.yzjapplication.R;
import com.zennoria.yzjapplication.activity.My_Equity_Activity;
import com.zennoria.yzjapplication.activity.Webview_Oil_Activity;
import com.zennoria.yzjapplication.bean.Gas_Bean;
import com.zennoria.yzjapplication.custom.CircleImageView;
import com.zennoria.yzjapplication.gas_station.Gas_Station_DetailActivity;
import com.zennoria.yzjapplication.net_http.Http_Request;
import com.zennoria.yzjapplication.net_http.Image_load;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Oil_Frag_Locat_RecycleAdapter extends RecyclerView.Adapter<Oil_Frag_Locat_RecycleAdapter.Re_ViewHolder> {
    private static final String TAG = RecycleAdapter.class.getSimpleName();
    private Context mContext;
    /**
     * Starts as an empty list so getItemCount and clean work before any data arrives.
     * setGridDataList may later replace it with null, which getItemCount reports as zero rows.
     */
    private List<Gas_Bean.DataBean> mList = new ArrayList<>();
    public Oil_Frag_Locat_CallBack callBack;

    public Oil_Frag_Locat_RecycleAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so a later clean also empties the list
     * the caller passed in.
     */
    public void setGridDataList(List<Gas_Bean.DataBean> data_list) {
        mList = data_list;
        notifyDataSetChanged();
    }

    /**
     * Clears in place rather than replacing the list. A null list is tolerated and still triggers
     * a refresh.
     */
    public void clean() {
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Re_ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.gas_item, viewGroup, false);
        return new Re_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Re_ViewHolder holder, int i) {
        final Gas_Bean.DataBean data = mList.get(i);
        if (data != null) {
            Image_load.loadImg_err(mContext, data.getGassmalllogo(), holder.cir_img);
            holder.tx_station_name.setText(data.getGasname());
            holder.oil_price.setText(data.getOilvipprice());
            // The official price is prefixed with the old_price_3 string and drawn struck through.
            // setFlags replaces the paint's flags with exactly these two, so anti-aliasing is set
            // again alongside the strike-through.
            holder.old_price.setText(mContext.getString(R.string.old_price_3) + data.getOilofficialprice());
            holder.old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.tx_locat.setText(data.getGasaddress());

            String price_down_str = data.getReduce();
            // A missing or empty reduce value hides price_down.
            if (!TextUtils.isEmpty(price_down_str)) {
                holder.price_down.setVisibility(View.VISIBLE);
                holder.price_down.setText(price_down_str);
            } else {
                holder.price_down.setVisibility(View.GONE);
            }


            holder.tx_locat_num.setText(data.getDistance());

            String invoice = data.getGasinvoice();
            // lin_invoice shows only for a gasinvoice of "0" and hides for any other non-empty
            // value. When gasinvoice is empty neither branch runs, so the view keeps the
            // visibility from its previous binding or from the layout.
            if (!TextUtils.isEmpty(invoice)) {
                if (invoice.equals("0")) {
                    holder.lin_invoice.setVisibility(View.VISIBLE);
                } else {
                    holder.lin_invoice.setVisibility(View.GONE);
                }
            }

            // A new listener is attached on every bind and captures this row's data, replacing the
            // one left by the holder's previous item. An empty gasfrom makes the tap do nothing.
            holder.lin_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    String gas_mtype = data.getGasfrom();
                    if (!TextUtils.isEmpty(gas_mtype)) {
                        if (gas_mtype.equals("ejiayou")) {
                            get_oil_h5(mContext, data.getGasid(), gas_mtype);
                        } else if (gas_mtype.equals("ghuijiayou")) {
                            // Without a registered callback, taps on "ghuijiayou" stations are
                            // ignored.
                            if (callBack != null) {
                                callBack.oil_detail_go(data);
                            }

                        } else {
                            // The whole bean, not just an id, travels under the "gas_id" extra.
                            mContext.startActivity(new Intent(mContext, Gas_Station_DetailActivity.class).putExtra("gas_id", data));
                        }
                    }
                }
            });

        }
    }


    public void setOil_Frag_Locat_CallBack(Oil_Frag_Locat_CallBack callBack) {
        this.callBack = callBack;
    }

    public interface Oil_Frag_Locat_CallBack {
        public void oil_detail_go(Gas_Bean.DataBean data);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class Re_ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView cir_img;
        public TextView tx_station_name;
        public TextView oil_price;
        public TextView price_down;
        public TextView old_price;
        public TextView tx_locat;
        public TextView tx_locat_num;
        public LinearLayout lin_invoice;
        public LinearLayout lin_root;

        public Re_ViewHolder(@NonNull View view) {
            super(view);
            cir_img = view.findViewById(R.id.cir_img);
            tx_station_name = view.findViewById(R.id.tx_station_name);
            oil_price = view.findViewById(R.id.oil_price);
            price_down = view.findViewById(R.id.price_down);
            old_price = view.findViewById(R.id.old_price);
            tx_locat = view.findViewById(R.id.tx_locat);
            tx_locat_num = view.findViewById(R.id.tx_locat_num);
            lin_invoice = view.findViewById(R.id.lin_invoice);
            lin_root = view.findViewById(R.id.lin_root);
        }
    }


    /**
     * Posts to the "oil"/"h5" endpoint through Http_Request, with mtype fixed to "ejiayou", gunNo
     * fixed to "1", and gasId added only when the id is non-empty. The from argument is not sent;
     * it only travels on to the web page as the gas_mtype extra.
     */
    private void get_oil_h5(final Context con, String oil_station_id, final String from) {
        HashMap<String, String> map_oil = new HashMap<>();
        map_oil.put("mtype", "ejiayou");
        map_oil.put("gunNo", "1");
        if (!TextUtils.isEmpty(oil_station_id)) {
            map_oil.put("gasId", oil_station_id);
        }
        Http_Request.post_Data("oil", "h5", map_oil, new Http_Request.Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jo = new JSONObject(response);
                    // Code 200 with a non-empty data string opens Webview_Oil_Activity on that
                    // URL. Code 265 shows the server's msg and opens My_Equity_Activity, and any
                    // other code does nothing. A response with no code field, or one that is not
                    // valid JSON, throws JSONException, which is only printed.
                    if (jo.getInt("code") == 200) {
                        if (jo.has("data")) {
                            String url = jo.getString("data");
                            if (!TextUtils.isEmpty(url)) {
                                con.startActivity(new Intent(con, Webview_Oil_Activity.class).putExtra("url", url).putExtra("gas_mtype", from));
                            }
                        }
                    } else if (jo.getInt("code") == 265) {
                        Toast.makeText(con, jo.getString("msg"), Toast.LENGTH_SHORT).show();
                        con.startActivity(new Intent(con, My_Equity_Activity.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
