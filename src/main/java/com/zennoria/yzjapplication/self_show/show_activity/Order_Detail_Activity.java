/*
 * Shows one shop order passed in through the launching Intent and turns its order_status into the
 * labels and actions of up to three buttons, also using gtype and act_end_time for statuses 6 and
 * 7. initView fills the read-only fields and tags each active button with an action code
 * (tag_first) and the order (tag_second). viewClick reads those tags back and routes to status_do
 * or order_do, which open another screen, start an Alipay payment on a worker thread, or post a
 * cancel, refund, confirm-receipt, shipping or share request to the server. Successful order
 * changes end in finish_view, which returns RESULT_OK to the caller after a short delay.
 * Confirming receipt takes two steps: status_do stores sure_sn and shows a dialog, and
 * dialog_Click sends that number later.
 */
package com.zennoria.yzjapplication.self_show.show_activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zennoria.yzjapplication.R;
import com.zennoria.yzjapplication.activity.BarGain_Detail_Activity;
import com.zennoria.yzjapplication.alipay.PayResult;
import com.zennoria.yzjapplication.base.BaseActivity;
import com.zennoria.yzjapplication.bean.Shop_Order_Bean;
import com.zennoria.yzjapplication.bean.UserConfig;
import com.zennoria.yzjapplication.bean.WuLiu_Bean;
import com.zennoria.yzjapplication.custom.MyList;
import com.zennoria.yzjapplication.exchange.Express_Dialog;
import com.zennoria.yzjapplication.net_http.Http_Request;
import com.zennoria.yzjapplication.self_show.show_adapter.Shop_Goods_Adapter;
import com.zennoria.yzjapplication.tools.Share_Tool;
import com.zennoria.yzjapplication.tools.TimeUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Order_Detail_Activity extends BaseActivity {

    private TextView tx_order_do;
    private TextView tx_order_reback;
    private TextView tx_order_status;
    private TextView tra_price;
    /**
     * Holds this activity as a Context for adapters, dialogs, intents and toasts. It is used
     * inside anonymous callbacks and the Runnable, where a bare this would refer to the inner
     * object.
     */
    private Order_Detail_Activity instance;
    /**
     * The order on display. It is read once from the "dataBean" extra, and every tag_second value
     * set in initView is this same object.
     */
    private Shop_Order_Bean.DataBeanX.DataBean dataBean;
    /**
     * Carries the order number from status_do action 3 to dialog_Click, because the dialog
     * callback takes no arguments.
     */
    private String sure_sn;//确认收货

    @Override
    protected int getLayoutId() {
        // Sets the activity reference when the layout id is requested, so the rest of the class
        // can use it.
        instance = this;
        return R.layout.order_detail_lay;
    }

    @Override
    protected void initView() {
//        订单信息
        Intent intent = getIntent();
        if (intent != null) {
            // The extra must hold a serialized Shop_Order_Bean.DataBeanX.DataBean under the key
            // "dataBean". Any other type would make this cast throw.
            dataBean = (Shop_Order_Bean.DataBeanX.DataBean) intent.getSerializableExtra("dataBean");
        }
        ImageView img_back = find_ViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        TextView name = find_ViewById(R.id.name);
        TextView phone = find_ViewById(R.id.phone);
        TextView tx_locat = find_ViewById(R.id.tx_locat);
        TextView goods_price = find_ViewById(R.id.goods_price);
        TextView need_pay = find_ViewById(R.id.need_pay);
        RelativeLayout rel_quan = find_ViewById(R.id.rel_quan);
        TextView goods_price_cut = find_ViewById(R.id.goods_price_cut);
        tx_order_do = find_ViewById(R.id.tx_order_do);
        tx_order_do.setOnClickListener(this);
        tx_order_status = find_ViewById(R.id.tx_order_status);
        tx_order_status.setOnClickListener(this);
        tra_price = find_ViewById(R.id.tra_price);
        tx_order_reback = find_ViewById(R.id.tx_order_reback);
        tx_order_reback.setOnClickListener(this);
        // The refund button starts hidden. Only order_status "2" makes it visible.
        tx_order_reback.setVisibility(View.GONE);
        // Shipping money is shown only when it parses to a positive float. For example, "8.5"
        // displays the currency prefix plus "8.5". "0" leaves tra_price with its layout text, and
        // a non-numeric value throws and is silently ignored.
        String sp = dataBean.getShipping_money();
        if (!TextUtils.isEmpty(sp)) {
            try {
                float f_sp = Float.valueOf(sp);
                if (f_sp > 0) {
                    tra_price.setText(getString(R.string.yuan_) + sp);
                }
            } catch (Exception e) {

            }
        }
        TextView order_sn = find_ViewById(R.id.order_sn);
        TextView order_time = find_ViewById(R.id.order_time);
        TextView pay_time = find_ViewById(R.id.pay_time);
        order_sn.setText(dataBean.getOrder_sn());
        order_time.setText(dataBean.getCreate_time());
        pay_time.setText(dataBean.getPay_time());
        name.setText(dataBean.getShipping_user());
        phone.setText(dataBean.getShipping_phone());
        tx_locat.setText(dataBean.getAddress());
        goods_price.setText(getString(R.string.yuan_) + dataBean.getOrder_money());
        need_pay.setText(getString(R.string.yuan_) + dataBean.getPayment_money());
        // The discount row is shown only for a positive amount. "0" or an unparsable value hides
        // it, and an empty or null value leaves the layout's default visibility.
        String dis = dataBean.getDistrict_money();
        if (!TextUtils.isEmpty(dis)) {
            try {
                if (Float.valueOf(dis) > 0) {
                    rel_quan.setVisibility(View.VISIBLE);
                    goods_price_cut.setText(getString(R.string.yuan_) + dis);
                } else {
                    rel_quan.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                rel_quan.setVisibility(View.GONE);
            }
        }
        MyList mylist = find_ViewById(R.id.mylist);
        List<Shop_Order_Bean.DataBeanX.DataBean.DetailBean> detailBeans = dataBean.getDetail();
        // The goods list gets an adapter only when the order has at least one item. An empty
        // detail list leaves the list blank.
        if (detailBeans != null && detailBeans.size() > 0) {
            Shop_Goods_Adapter adapter = new Shop_Goods_Adapter(instance, detailBeans);
            mylist.setAdapter(adapter);
        }
        String g_type = dataBean.getGtype();
        String order_status = dataBean.getOrder_status();
        String is_comment = dataBean.getIs_comment();
        // Action codes stored in tag_first of tx_order_status: 1 pay, 2 refund, 3 confirm receipt,
        // 4 comment, 5 buy again, 7 bargain detail, 8 invite. Codes on tx_order_do: 1 cancel, 2
        // shipping. An empty status skips all branches and leaves the buttons as the layout
        // defines them.
        if (!TextUtils.isEmpty(order_status)) {
            if (order_status.equals("0")) {//去支付  取消该订单
                tx_order_status.setText(getString(R.string.pay_order_m));
                tx_order_status.setTextColor(getResources().getColor(R.color.black));
                tx_order_status.setTag(R.id.tag_first, 1);//去支付
                tx_order_status.setTag(R.id.tag_second, dataBean);
                tx_order_status.setEnabled(true);
                tx_order_do.setVisibility(View.VISIBLE);
                tx_order_do.setText(getString(R.string.rel_order));
                tx_order_do.setTag(R.id.tag_first, 1);//取消
                tx_order_do.setTag(R.id.tag_second, dataBean);
                tx_order_do.setEnabled(true);
            } else if (order_status.equals("1")) {//退款中
                tx_order_status.setText(getString(R.string.req_reback));
                tx_order_status.setTextColor(getResources().getColor(R.color.black));
                tx_order_status.setTag(R.id.tag_first, 2);
                tx_order_status.setTag(R.id.tag_second, dataBean);
                tx_order_status.setEnabled(true);
                tx_order_do.setVisibility(View.GONE);
            } else if (order_status.equals("2")) {//确定收货 退款
                tx_order_status.setText(getString(R.string.pay_order_sh));
                tx_order_status.setTextColor(getResources().getColor(R.color.red3));
                tx_order_status.setTag(R.id.tag_first, 3);
                tx_order_status.setTag(R.id.tag_second, dataBean);
                tx_order_status.setEnabled(true);
                tx_order_do.setVisibility(View.VISIBLE);
                tx_order_do.setText(getString(R.string.wel_order));
                tx_order_do.setTag(R.id.tag_first, 2);//查看物流
                tx_order_do.setTag(R.id.tag_second, dataBean);
                tx_order_do.setEnabled(true);
                // Only this status shows the refund button. Its click handler ignores these tags
                // and refunds the order number of the dataBean field directly.
                tx_order_reback.setVisibility(View.VISIBLE);
                tx_order_reback.setTag(R.id.tag_first, 9);
                tx_order_reback.setTag(R.id.tag_second, dataBean);
                tx_order_reback.setEnabled(true);
            } else if (order_status.equals("3")) {//评论  再次购买
                // The comment action appears only when is_comment is exactly "0". Any other value,
                // including empty, offers buy-again instead.
                if (!TextUtils.isEmpty(is_comment) && is_comment.equals("0")) {
                    tx_order_status.setText(getString(R.string.order_comment));
                    tx_order_status.setTextColor(getResources().getColor(R.color.black));
                    tx_order_status.setTag(R.id.tag_first, 4);
                    tx_order_status.setTag(R.id.tag_second, dataBean);
                    tx_order_status.setEnabled(true);
                } else {
                    tx_order_status.setText(getString(R.string.buy_again));
                    tx_order_status.setTextColor(getResources().getColor(R.color.red3));
                    tx_order_status.setTag(R.id.tag_first, 5);
                    tx_order_status.setTag(R.id.tag_second, dataBean);
                    tx_order_status.setEnabled(true);
                }
                tx_order_do.setVisibility(View.VISIBLE);
                tx_order_do.setText(getString(R.string.wel_order));
                tx_order_do.setTag(R.id.tag_first, 2);//查看物流
                tx_order_do.setTag(R.id.tag_second, dataBean);
                tx_order_do.setEnabled(true);
            } else if (order_status.equals("4")) {//退款成功
                // Refunded and timed-out orders disable the status button and set no tags, so it
                // has no action.
                tx_order_status.setText(getString(R.string.dh_8));
                tx_order_status.setEnabled(false);
                tx_order_do.setVisibility(View.GONE);
            } else if (order_status.equals("5")) {//超时未支付关闭订单
                tx_order_status.setText(getString(R.string.dh_7));
                tx_order_status.setEnabled(false);
                tx_order_do.setVisibility(View.GONE);
            } else if (order_status.equals("6")) {//一元活动中  活动已结束
                // Status 6 changes the buttons only for gtype "snatch" with an end time that
                // parses to positive milliseconds. Otherwise the buttons keep their layout state.
                if (!TextUtils.isEmpty(g_type) && g_type.equals("snatch")) {//一元抢购
                    String end_time = dataBean.getAct_end_time();
                    if (!TextUtils.isEmpty(end_time)) {
                        long end_t = TimeUtils.Date2ms(end_time);
                        if (end_t > 0) {
                            long now_time = System.currentTimeMillis();
                            // Remaining time is the end time minus the current time. For example,
                            // an end time one hour ahead gives about 3,600,000 ms, which is
                            // positive and selects the invite action (8). An end time already
                            // passed gives a negative value and shows the finished text.
                            long left_ms = end_t - now_time;
                            if (left_ms > 0) {//活动中
                                tx_order_status.setText(getString(R.string.invite_group));
                                tx_order_status.setTextColor(getResources().getColor(R.color.red3));
                                tx_order_status.setTag(R.id.tag_first, 8);
                                tx_order_status.setTag(R.id.tag_second, dataBean);
                                tx_order_status.setEnabled(true);
                                tx_order_do.setVisibility(View.GONE);
                                tx_order_do.setText(getString(R.string.rel_order));
                                tx_order_do.setTag(R.id.tag_first, 1);//取消
                                tx_order_do.setTag(R.id.tag_second, dataBean);
                                tx_order_do.setEnabled(true);
                            } else {
                                tx_order_status.setText(getString(R.string.dh_8));
                                tx_order_status.setTextColor(getResources().getColor(R.color.black));
                                tx_order_status.setEnabled(false);
                                tx_order_do.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } else if (order_status.equals("7")) {//砍价成功 去支付
                // Status 7 follows the same time check, but only for gtype "bargain". While the
                // bargain is running, the status button opens the bargain detail (7) and the
                // second button cancels.
                if (!TextUtils.isEmpty(g_type) && g_type.equals("bargain")) {//砍价
                    String end_time = dataBean.getAct_end_time();
                    if (!TextUtils.isEmpty(end_time)) {
                        long end_t = TimeUtils.Date2ms(end_time);
                        if (end_t > 0) {
                            long now_time = System.currentTimeMillis();
                            long left_ms = end_t - now_time;
                            if (left_ms > 0) {//活动中 去支付 取消该订单
                                tx_order_status.setText(getResources().getString(R.string.bargain_in));
                                tx_order_status.setTextColor(getResources().getColor(R.color.red3));
                                tx_order_status.setTag(R.id.tag_first, 7);
                                tx_order_status.setTag(R.id.tag_second, dataBean);
                                tx_order_status.setEnabled(true);
                                tx_order_do.setVisibility(View.VISIBLE);
                                tx_order_do.setText(getString(R.string.rel_order));
                                tx_order_do.setTag(R.id.tag_first, 1);//取消
                                tx_order_do.setTag(R.id.tag_second, dataBean);
                                tx_order_do.setEnabled(true);
                            } else {
                                tx_order_status.setText(getString(R.string.dh_8));
                                tx_order_status.setTextColor(getResources().getColor(R.color.black));
                                tx_order_status.setEnabled(false);
                                tx_order_do.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void viewClick(View view) {
        // Dispatches taps by view id. The status and action buttons get their behaviour only from
        // the tags set in initView.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tx_order_status:
                // If a button was never tagged, getTag returns null and unboxing it to int throws.
                // The empty catch then makes the tap do nothing.
                try {
                    int do_status = (int) view.getTag(R.id.tag_first);
                    Shop_Order_Bean.DataBeanX.DataBean dataBean = (Shop_Order_Bean.DataBeanX.DataBean) view.getTag(R.id.tag_second);
                    status_do(do_status, dataBean);
                } catch (Exception e) {

                }
                break;
            case R.id.tx_order_do:
                try {
                    int do_first = (int) view.getTag(R.id.tag_first);
                    Shop_Order_Bean.DataBeanX.DataBean dataBean = (Shop_Order_Bean.DataBeanX.DataBean) view.getTag(R.id.tag_second);
                    order_do(do_first, dataBean);
                } catch (Exception e) {

                }
                break;
            case R.id.tx_order_reback:
                // An empty order number aborts without sending a request.
                String sn = dataBean.getOrder_sn();
                if (TextUtils.isEmpty(sn)) {
                    return;
                }
                refund_order(sn);
                break;
        }
    }

    /**
     * Performs the status button's action. It reads the dataBean field rather than the data
     * parameter, which initView made the same object.
     */
    private void status_do(int type, Shop_Order_Bean.DataBeanX.DataBean data) {
        if (type == 1) {//去支付
            // pay_content is passed unchanged to the Alipay SDK as the order string. An empty
            // value means no payment is started.
            String content = dataBean.getPay_content();
            if (!TextUtils.isEmpty(content)) {
                go_pay(content);
            }
        } else if (type == 2) {//退款
            String sn = dataBean.getOrder_sn();
            if (TextUtils.isEmpty(sn)) {
                return;
            }
            refund_order(sn);
        } else if (type == 3) {//确认收货
            sure_sn = dataBean.getOrder_sn();
            if (TextUtils.isEmpty(sure_sn)) {
                return;
            }
            // Shows the confirmation dialog. The request is sent only when dialog_Click fires,
            // using the sure_sn saved just above.
            showMyDialog(instance, getString(R.string.getpage_sure));
        } else if (type == 4) {//评论
            // Request code 2 is matched in onActivityResult, so a successful comment also closes
            // this screen.
            startActivityForResult(new Intent(instance, SelfShop_Goods_Comment_Activity.class)
                    .putExtra("dataBean", dataBean), 2);
        } else if (type == 5) {//再次购买
            // Buy-again opens a detail screen chosen by gtype ("bargain", "snatch", or anything
            // else including empty), passing the first item's goods id. The activity finishes even
            // when the order has no items and nothing was opened.
            String gtype = dataBean.getGtype();
            List<Shop_Order_Bean.DataBeanX.DataBean.DetailBean> detailBeans = dataBean.getDetail();
            if (detailBeans != null && detailBeans.size() > 0) {
                if (!TextUtils.isEmpty(gtype)) {
                    if (gtype.equals("bargain")) {
                        startActivity(new Intent(instance,
                                Self_Bargain_DetailActivity.class)
                                .putExtra("Goods_id", detailBeans.get(0).getGoods_id()));
                    } else if (gtype.equals("snatch")) {
                        startActivity(new Intent(instance,
                                Sale_Group_DetailActivity.class)
                                .putExtra("Goods_id", detailBeans.get(0).getGoods_id()));
                    } else {
                        startActivity(new Intent(instance,
                                SelfShow_GoodsDetailActivity.class)
                                .putExtra("Goods_id", detailBeans.get(0).getGoods_id()));
                    }
                } else {
                    startActivity(new Intent(instance,
                            SelfShow_GoodsDetailActivity.class)
                            .putExtra("Goods_id", detailBeans.get(0).getGoods_id()));
                }
            }
            finish();
        } else if (type == 7) {//砍价中去查看  账单
            // Opens the bargain detail screen keyed by the activity serial number, with no
            // emptiness check.
            String sn = dataBean.getAct_sn();
            startActivity(new Intent(instance, BarGain_Detail_Activity.class)
                    .putExtra("act_sn", sn));
        } else if (type == 8) {//邀请好友
            // Invite shares the first item only, and only when it has a non-empty goods id.
            List<Shop_Order_Bean.DataBeanX.DataBean.DetailBean> goods = dataBean.getDetail();
            if (goods != null && goods.size() > 0) {
                Shop_Order_Bean.DataBeanX.DataBean.DetailBean detailBean = goods.get(0);
                if (detailBean != null) {
                    String goods_id = detailBean.getGoods_id();
                    if (!TextUtils.isEmpty(goods_id)) {
                        share(detailBean, goods_id, dataBean.getGtype());
                    }
                }
            }
        }
    }

    //    分享
    private void share(Shop_Order_Bean.DataBeanX.DataBean.DetailBean detailBean, String goodid, String gtype) {
        // Shows a loading dialog and posts goods_id to mallshop/share, adding gtype and app_id
        // only when they are non-empty. Both callbacks dismiss the dialog.
        UserConfig userConfig = UserConfig.instance();
        showPrograssDialog(instance, getString(R.string.loading));
        HashMap<String, String> map = new HashMap<>();
        map.put("goods_id", goodid);
        if (!TextUtils.isEmpty(gtype)) {
            map.put("gtype", gtype);
        }
        if (!TextUtils.isEmpty(userConfig.app_id)) {
            map.put("app_id", userConfig.app_id);
        }
        Http_Request.post_Data("mallshop", "share", map, new Http_Request.Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String res) {
                dismissProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    // Sharing starts only when code is 200 and data.url is non-empty. Any other
                    // reply does nothing, and malformed JSON is only logged.
                    if (jsonObject.getInt("code") == 200 && jsonObject.has("data")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data.has("url")) {
                            String url = data.getString("url");
                            if (!TextUtils.isEmpty(url)) {
                                go_share(url, detailBean);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the share sheet for the share URL. short_title is used as the title and goods_title as
     * the description.
     */
    private void go_share(String url, Shop_Order_Bean.DataBeanX.DataBean.DetailBean detailBean) {
        List<String> roll_picList = detailBean.getGoods_pic();
        String goods_title = detailBean.getShort_title();
        String goods_desc = detailBean.getGoods_title();
        // The first goods picture becomes the share image. With no pictures, the picture-less
        // share variant is used instead.
        if (roll_picList != null && roll_picList.size() > 0) {
            Share_Tool.showShare(instance, url, roll_picList.get(0), goods_title, goods_desc);
        } else {
            Share_Tool.showShare_sale(instance, url, goods_title, goods_desc);
        }
    }


    /**
     * Runs after the confirm-receipt dialog is accepted. It sends the order number that status_do
     * stored in sure_sn.
     */
    @Override
    public void dialog_Click() {
        super.dialog_Click();
        sure_order(sure_sn);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the comment screen (request code 2) reports success, this screen passes RESULT_OK
        // on to its own caller and closes.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Performs the second button's action. Both branches need a non-empty order number, and any
     * other code does nothing.
     */
    private void order_do(int type, Shop_Order_Bean.DataBeanX.DataBean dataBean) {

        if (type == 1) {//取消
            String sn = dataBean.getOrder_sn();
            if (TextUtils.isEmpty(sn)) {
                return;
            }
            cancel_order(sn);
        } else if (type == 2) {//查看物流
            String sn = dataBean.getOrder_sn();
            if (TextUtils.isEmpty(sn)) {
                return;
            }
            getShippinginfo(sn);
        }
    }

    /**
     * Posts order_sn to mallshopping/shipping without a progress dialog. Network errors are
     * silently ignored.
     */
    private void getShippinginfo(String order_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_sn", order_id);
        Http_Request.post_Data("mallshopping", "shipping", map, new Http_Request.Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String res) {
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    // The server's msg is shown as a toast before the code is checked, so it
                    // appears for both success and failure.
                    toast(jsonObject.getString("msg"));
                    if (jsonObject.getInt("code") == 200) {
                        // The same response is parsed again with Gson into WuLiu_Bean. A missing
                        // data object or an empty tracking list shows no dialog.
                        WuLiu_Bean wuLiu_bean = mGson.fromJson(res, WuLiu_Bean.class);
                        WuLiu_Bean.DataBean dataBean = wuLiu_bean.getData();
                        if (dataBean == null) {
                            return;
                        }
                        List<WuLiu_Bean.DataBean.ShippingStateBean> shippingStateBeans = dataBean.getShipping_state();
                        if (shippingStateBeans != null && shippingStateBeans.size() > 0) {
                            Express_Dialog dialog = new Express_Dialog(instance, shippingStateBeans
                                    , dataBean.getShipping_sn(), dataBean.getShipping_com_name());
                            // The tracking dialog cannot be dismissed by tapping outside it.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Confirms receipt on the server. The pattern matches refund_order and cancel_order: a loading
     * dialog, then a post of order_sn.
     */
    private void sure_order(String sn) {
        showPrograssDialog(instance, getString(R.string.loading));
        HashMap<String, String> map = new HashMap<>();
        map.put("order_sn", sn);
        Http_Request.post_Data("mallshopping", "sure", map, new Http_Request.Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String res) {
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    // On code 200, the server's data string is shown and the screen closes through
                    // finish_view. Otherwise msg is shown and the screen stays open.
                    if (jsonObject.getInt("code") == 200) {
                        toast(jsonObject.getString("data"));
                        finish_view();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Dismissal sits after the try/catch, so the dialog also closes when the response
                // is not valid JSON.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Requests a refund at mallshopping/refund. Both the refund button and status_do action 2
     * reach this method.
     */
    private void refund_order(String sn) {
        showPrograssDialog(instance, getString(R.string.loading));
        HashMap<String, String> map = new HashMap<>();
        map.put("order_sn", sn);
        Http_Request.post_Data("mallshopping", "refund", map, new Http_Request.Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String res) {
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    if (jsonObject.getInt("code") == 200) {
                        toast(jsonObject.getString("data"));
                        finish_view();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * Cancels an unpaid order at mallshopping/cancel, triggered by order_do action 1.
     */
    private void cancel_order(String sn) {
        showPrograssDialog(instance, getString(R.string.loading));
        HashMap<String, String> map = new HashMap<>();
        map.put("order_sn", sn);
        Http_Request.post_Data("mallshopping", "cancel", map, new Http_Request.Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String res) {
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    if (jsonObject.getInt("code") == 200) {
                        toast(jsonObject.getString("data"));
                        finish_view();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * PayTask.pay blocks until the payment UI returns, so it runs on a new thread. The raw result
     * string is handed back to mHandler as message what = 1.
     */
    private void go_pay(final String data) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(instance);
                // The true argument asks the Alipay SDK to show its own loading indicator while
                // paying.
                String result = alipay.pay(data, true);
                Message msg = mHandler.obtainMessage();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created without an explicit Looper, so it binds to the looper of the thread that builds the
     * activity, the main thread. The toasts and finish_view therefore run on the UI thread even
     * though payment results arrive from the worker.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Codes 100, 101, 102 and 2 show a fixed or supplied text; 101 also closes the
                // screen like a successful payment.
                case 100:
                    String str = (String) msg.obj;
                    Toast.makeText(instance, str, Toast.LENGTH_SHORT).show();
                    break;
                case 101:
                    Toast.makeText(instance, "支付成功", Toast.LENGTH_SHORT).show();
                    finish_view();
                    break;
                case 102:
                    Toast.makeText(instance, "支付失败，请联系商家", Toast.LENGTH_SHORT).show();
                    break;
                case 1: {//支付宝
                    // PayResult splits the SDK's result string so that its resultStatus field can
                    // be compared below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A successful payment closes the screen with RESULT_OK without a toast of
                        // its own.
                        finish_view();
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(instance, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(instance, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                case 2: {//支付宝
                    Toast.makeText(instance, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Sets RESULT_OK and closes the activity 500 ms after the call, giving the preceding toast
     * time to appear. When mhandler is null, nothing is posted and the screen stays open.
     */
    private void finish_view() {
        if (mhandler != null) {
            mhandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_OK);
                    finish();
                }
            }, 500);
        }
    }
}
