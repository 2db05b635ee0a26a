/*
 * Shows gas stations as rows with logo, name, member price, struck-through official price,
 * address, distance, an optional discount and an invoice badge. Tapping a row branches on the
 * station's source. "ejiayou" fetches an H5 URL through Http_Request and opens it in
 * Webview_Oil_Activity. "ghuijiayou" hands the station to Oil_CallBack_Util. Any other non-empty
 * source opens Gas_Station_DetailActivity with the station bean. setGridDataList and clean both
 * notify the RecyclerView after changing mList.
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
import com.zennoria.yzjapplication.interface_callback.Oil_CallBack_Util;
import com.zennoria.yzjapplication.net_http.Http_Request;
import com.zennoria.yzjapplication.net_http.Image_load;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GasStation_RecycleAdapter extends RecyclerView.Adapter<GasStation_RecycleAdapter.Re_ViewHolder>{
    private static final String TAG = RecycleAdapter.class.getSimpleName();
    private List<Gas_Bean.DataBean> mList = new ArrayList<>();
    private Context mContext;

    public GasStation_RecycleAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list by reference, so a later clean empties that same list object.
     */
    public void setGridDataList(List<Gas_Bean.DataBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place. It still notifies when mList is null, and getItemCount then
     * reports zero.
     */
    public void clean(){
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Re_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.gas_item,parent,false);
        return new Re_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Re_ViewHolder holder, final int position) {
        final Gas_Bean.DataBean data = mList.get(position);
        if (data != null) {
            Image_load.loadImg_err(mContext,data.getGassmalllogo(),holder.cir_img);
            holder.tx_station_name.setText(data.getGasname());

            holder.oil_price.setText(data.getOilvipprice());
            // The label is the old_price_3 string followed directly by the official price.
            // setFlags replaces all paint flags with strike-through plus anti-aliasing.
            holder.old_price.setText(mContext.getString(R.string.old_price_3) + data.getOilofficialprice());
            holder.old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.tx_locat.setText(data.getGasaddress());

            String reduce = data.getReduce();
            // An empty discount hides the badge, so a recycled row does not keep another station's
            // discount.
            if (!TextUtils.isEmpty(reduce)){
                holder.price_down.setVisibility(View.VISIBLE);
                holder.price_down.setText(reduce);
            } else {
                holder.price_down.setVisibility(View.GONE);
            }

            holder.tx_locat_num.setText(data.getDistance());

            String invoice = data.getGasinvoice();
            // An empty invoice value leaves lin_invoice as an earlier bind left it. Any non-empty
            // value other than "0" hides it.
            if (!TextUtils.isEmpty(invoice)){
//                 0可以开，1不可以开
                if (invoice.equals("0")){
                    holder.lin_invoice.setVisibility(View.VISIBLE);
                } else {
                    holder.lin_invoice.setVisibility(View.GONE);
                }
            }

            holder.lin_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    String from = data.getGasfrom();
                    // A null or empty source makes the tap do nothing.
                    if (!TextUtils.isEmpty(from)){
                        if (from.equals("ejiayou")){ // 易加油
                            get_oil_h5(mContext,data.getGasid(),from);
                        } else if (from.equals("ghuijiayou")){ // 国惠加油APP
                            Oil_CallBack_Util.oil_detail_go(data);
                        } else {
                            mContext.startActivity(new Intent(mContext, Gas_Station_DetailActivity.class)
                                    .putExtra("gas_id",data));
                        }
                    }

                }
            });
        }
    }

    /**
     * Requests the H5 page for one station. mtype is fixed to "ejiayou" and gunNo to "1", and
     * gasId is added only when non-empty. The source string is carried through to the web view as
     * "gas_mtype".
     */
    private void get_oil_h5(final Context context, String id, final String from){
        HashMap<String , String> map = new HashMap<>();
        map.put("mtype","ejiayou");
        map.put("gunNo","1");
        if (!TextUtils.isEmpty(id)){
            map.put("gasId",id);
        }
        Http_Request.post_Data("oil","h5",map, new Http_Request.Callback() {
            @Override
            public void onResponse(String res) {
                try{
                    JSONObject jsonObject = new JSONObject(res);
                    // Code 200 opens the web view only when "data" exists and is a non-empty
                    // string. Other codes except 265 are ignored.
                    if (jsonObject.getInt("code") == 200){
                        if (jsonObject.has("data")){
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)){
                                context.startActivity(new Intent(context, Webview_Oil_Activity.class)
                                        .putExtra("url",data).putExtra("gas_mtype",from));
                            }
                        }
                    } else if (jsonObject.getInt("code") == 265){
                        // Code 265 shows the server's msg as a toast and then opens
                        // My_Equity_Activity.
                        Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        context.startActivity(new Intent(context, My_Equity_Activity.class));
                    }
                } catch (JSONException e){
                    // A malformed response is only logged, and the user sees nothing.
                    e.printStackTrace();

                }
            }

            // Network failures are ignored, so the tap has no visible effect.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches every row view once so binding does no lookups.
     */
    public class Re_ViewHolder extends RecyclerView.ViewHolder{
        public TextView tx_station_name,oil_price,price_down,old_price,tx_locat,tx_locat_num;
        public CircleImageView cir_img;
        public LinearLayout lin_invoice,lin_root;

        public Re_ViewHolder(View itemView){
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
