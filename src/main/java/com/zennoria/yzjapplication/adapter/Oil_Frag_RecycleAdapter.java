/*
 * Shows a list of gas stations in a RecyclerView, binding each Gas_Bean.DataBean to a gas_item row
 * with logo, name, member price, struck-through official price, discount, address, distance and an
 * invoice marker. The owner supplies rows through setGridDataList and may register an
 * Oil_Frag_CallBack. A tap on a row is routed by the station's gasfrom value to one of three
 * places: get_oil_h5, which asks the server for a web page and opens it; that callback; or the
 * station detail screen.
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

public class Oil_Frag_RecycleAdapter extends RecyclerView.Adapter<Oil_Frag_RecycleAdapter.Re_ViewHolder> {


    private static final String TAG = RecycleAdapter.class.getSimpleName();


    private Context mContext;

    /**
     * Starts empty so getItemCount works before any data arrives; setGridDataList then replaces it
     * with the caller's own list object, not a copy.
     */
    private List<Gas_Bean.DataBean> mList = new ArrayList<>();

    public Oil_Frag_RecycleAdapter(Context context) {
        mContext = context;
    }

    public void setGridDataList(List<Gas_Bean.DataBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the stored list in place, which is the same object the caller passed to
     * setGridDataList, then redraws; a null list is skipped and only the redraw happens.
     */
    public void clean() {
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Re_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.gas_item,
                parent, false);
        return new Re_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Re_ViewHolder holder, int position) {
        final Gas_Bean.DataBean data = mList.get(position);
        if (data != null) {
            Image_load.loadImg_err(mContext, data.getGassmalllogo(), holder.cir_img);
            holder.tx_station_name.setText(data.getGasname());

            holder.oil_price.setText(data.getOilvipprice());

            // setFlags replaces all paint flags, so anti-aliasing is set again together with the
            // strike-through.
            holder.old_price.setText(mContext.getString(R.string.old_price_3) + data.getOilofficialprice());
            holder.old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            holder.tx_locat.setText(data.getGasaddress());

            // A non-empty reduce text is shown; an empty or null one hides the view so a reused
            // row does not keep an older value.
            String reduce = data.getReduce();
            if (!TextUtils.isEmpty(reduce)) {
                holder.price_down.setVisibility(View.VISIBLE);
                holder.price_down.setText(reduce);
            } else {
                holder.price_down.setVisibility(View.GONE);
            }


            holder.tx_locat_num.setText(data.getDistance());

            // A value of "0" shows the invoice row and any other non-empty value hides it; an
            // empty or null value leaves the row as the previous binding set it.
            String invoice = data.getGasinvoice();
            if (!TextUtils.isEmpty(invoice)) {
                if (invoice.equals("0")) {
                    holder.lin_invoice.setVisibility(View.VISIBLE);
                } else {
                    holder.lin_invoice.setVisibility(View.GONE);
                }
            }


            // Routing by gasfrom: "ejiayou" fetches a web page URL through get_oil_h5,
            // "ghuijiayou" hands the bean to the registered callback and does nothing if none is
            // set, any other non-empty value opens Gas_Station_DetailActivity with the bean under
            // "gas_id", and an empty value does nothing.
            holder.lin_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String from = data.getGasfrom();
                    if (!TextUtils.isEmpty(from)) {
                        if (from.equals("ejiayou")) {
                            get_oil_h5(mContext, data.getGasid(), from);
                        }else if (from.equals("ghuijiayou")){
                            if (callBack!=null){
                                callBack.oil_detail_go(data);
                            }
                        } else {
                            mContext.startActivity(new Intent(mContext, Gas_Station_DetailActivity.class).putExtra("gas_id",data));
                        }
                    }
                }
            });


        }
    }

    /**
     * Set by the owner through setOil_Frag_CallBack and may stay null, in which case "ghuijiayou"
     * taps are ignored.
     */
    public Oil_Frag_CallBack callBack;

    public void setOil_Frag_CallBack(Oil_Frag_CallBack callBack) {
        this.callBack = callBack;
    }

    public interface Oil_Frag_CallBack {
        void oil_detail_go(Gas_Bean.DataBean data);
    }


    /**
     * Posts mtype "ejiayou", gunNo "1" and gasId, when not empty, to the "oil"/"h5" request. A 200
     * reply with a non-empty data string opens Webview_Oil_Activity with that string as "url" and
     * from as "gas_mtype". A 265 reply shows the server's msg and opens My_Equity_Activity. Other
     * codes and request errors show nothing, and malformed JSON is only printed.
     */
    private void get_oil_h5(final Context context, String gas_id, final String from) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mtype", "ejiayou");
        map.put("gunNo", "1");
        if (!TextUtils.isEmpty(gas_id)) {
            map.put("gasId", gas_id);
        }
        Http_Request.post_Data("oil", "h5", map, new Http_Request.Callback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        if (jsonObject.has("data")) {
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                context.startActivity(new Intent(context, Webview_Oil_Activity.class).putExtra("url", data).putExtra("gas_mtype", from));
                            }
                        }
                    } else if (code == 265) {
                        Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        context.startActivity(new Intent(context, My_Equity_Activity.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });


    }


    @Override
    public int getItemCount() {
        // A null list, as after setGridDataList(null), counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up every row view once when the holder is built, so each binding only sets values.
     */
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

        public Re_ViewHolder(View itemView) {
            super(itemView);
            cir_img = itemView.findViewById(R.id.cir_img);
            tx_station_name = itemView.findViewById(R.id.tx_station_name);
            oil_price = itemView.findViewById(R.id.oil_price);
            price_down = itemView.findViewById(R.id.price_down);
            old_price = itemView.findViewById(R.id.old_price);
            tx_locat = itemView.findViewById(R.id.tx_locat);
            tx_locat_num = itemView.findViewById(R.id.tx_locat_num);
            lin_invoice = itemView.findViewById(R.id.lin_invoice);
            lin_root = itemView.findViewById(R.id.lin_root);
        }
    }



}
