/*
 * Runs the detail, contact, comment and station screens against a fresh ServerStub for each test.
 * It checks both what the user sees (toasts, dialogs, started activities) and what the server
 * holds afterwards. Orders come from the server's data through T.order and are passed as the
 * dataBean extra, so each test starts from an order in a known state. Replies arrive on the main
 * looper, so each step waits with T.await for a toast, dialog or started activity before
 * asserting. T.idle(600) then runs the delayed finish that some replies schedule.
 */
package com.zennoria.yzjapplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zennoria.yzjapplication.activity.BarGain_Detail_Activity;
import com.zennoria.yzjapplication.activity.Edit_User_Activity;
import com.zennoria.yzjapplication.activity.My_Equity_Activity;
import com.zennoria.yzjapplication.activity.Webview_Oil_Activity;
import com.zennoria.yzjapplication.adapter.GasStation_RecycleAdapter;
import com.zennoria.yzjapplication.adapter.Oil_Frag_Locat_RecycleAdapter;
import com.zennoria.yzjapplication.adapter.Oil_Frag_Name_RecycleAdapter;
import com.zennoria.yzjapplication.adapter.Oil_Frag_RecycleAdapter;
import com.zennoria.yzjapplication.bean.Gas_Bean;
import com.zennoria.yzjapplication.self_show.show_activity.Sale_Group_DetailActivity;
import com.zennoria.yzjapplication.self_show.show_activity.SelfShop_Goods_Comment_Activity;
import com.zennoria.yzjapplication.self_show.show_activity.SelfShow_GoodsDetailActivity;
import com.zennoria.yzjapplication.self_show.show_activity.Self_Bargain_DetailActivity;

import com.zennoria.yzjapplication.self_show.show_activity.Order_Detail_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest extends T.Served {
    /**
     * Reads order sn from the server on each call, so changes made earlier in the same test are
     * picked up.
     */
    private Order_Detail_Activity detail(String sn) {
        return T.start(Order_Detail_Activity.class, new Intent(RuntimeEnvironment.getApplication(), Order_Detail_Activity.class)
                .putExtra("dataBean", T.order(server, sn)));
    }

    @Test
    public void payingFailsWithoutAlipay() throws Exception {
        Order_Detail_Activity a = detail("S1000");
        // For S1000 the status button starts a payment; the attempt ends in a failure toast and
        // the screen stays open.
        a.findViewById(R.id.tx_order_status).performClick();
        T.await(() -> T.toast() != null);
        assertEquals("支付失败", T.toast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void contactIsSavedOrRefused() throws Exception {
        Edit_User_Activity a = T.start(Edit_User_Activity.class);
        ((EditText) a.findViewById(R.id.edit_wx)).setText("  ");
        a.findViewById(R.id.tx_save).performClick();
        T.await(() -> T.toast() != null);
        assertEquals("缺少客服号码", T.toast());
        T.idle(600);
        assertFalse(a.isFinishing());

        // With img_qq checked, the QQ field is the one saved; afterwards the server's agent record
        // holds qq_num 12345.
        a.findViewById(R.id.img_qq).performClick();
        ((EditText) a.findViewById(R.id.edit_qq)).setText("12345");
        a.findViewById(R.id.tx_save).performClick();
        // Waits for the success text itself, because the earlier refusal toast stays the latest
        // until it is replaced and a non-null check would pass at once.
        T.await(() -> "设置成功".equals(T.toast()));
        assertEquals("12345", server.agent().get("qq_num").getAsString());
        T.idle(600);
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancelClosesTheOrder() throws Exception {
        Order_Detail_Activity a = detail("S1000");
        // For S1000 this button cancels the order; after the delayed finish the screen returns
        // RESULT_OK and the server's order_status is 5.
        a.findViewById(R.id.tx_order_do).performClick();
        T.await(() -> T.toast() != null);
        assertEquals("订单已取消", T.toast());
        T.idle(600);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("5", server.order("S1000").get("order_status").getAsString());
    }

    @Test
    public void shippedOrderShowsTrackingAndIsReceived() throws Exception {
        Order_Detail_Activity a = detail("S1002");
        a.findViewById(R.id.tx_order_do).performClick();
        // For S1002 the same button fetches tracking and opens a dialog whose number line ends
        // with the shipping number and whose states list has two rows.
        T.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog express = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) express.findViewById(R.id.tx_shipping_sn)).getText().toString().endsWith("SF1234567890"));
        assertEquals(2, ((LinearLayout) express.findViewById(R.id.lin_states)).getChildCount());
        // The tracking dialog is closed first, so the next latest dialog is the confirmation.
        express.findViewById(R.id.tx_close).performClick();

        a.findViewById(R.id.tx_order_status).performClick();
        // The confirmation is shown at once on the click, so it is read without waiting; its
        // positive button confirms receipt and the status becomes 3.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        T.await(() -> "已确认收货".equals(T.toast()));
        assertEquals("3", server.order("S1002").get("order_status").getAsString());
    }

    @Test
    public void refundIsAskedOnceThenRefused() throws Exception {
        Order_Detail_Activity a = detail("S1002");
        a.findViewById(R.id.tx_order_reback).performClick();
        T.await(() -> T.toast() != null);
        assertEquals("已申请退款", T.toast());
        assertEquals("1", server.order("S1002").get("order_status").getAsString());
        // The order is now in status 1, so a second refund is refused; the wait is for any toast
        // other than the first, since the first stays the latest until replaced.
        a.findViewById(R.id.tx_order_reback).performClick();
        T.await(() -> !"已申请退款".equals(T.toast()));
        assertEquals("订单当前状态不能进行该操作", T.toast());
    }

    @Test
    public void buyAgainOpensTheGoodsOfItsKind() {
        // Each pair is a gtype value and the goods screen that buying again must open for it; the
        // order is changed on the server before each detail screen reads it.
        for (String[] c : new String[][]{{"", SelfShow_GoodsDetailActivity.class.getName()},
                {"bargain", Self_Bargain_DetailActivity.class.getName()}, {"snatch", Sale_Group_DetailActivity.class.getName()}}) {
            server.order("S1003").addProperty("gtype", c[0]);
            Order_Detail_Activity a = detail("S1003");
            a.findViewById(R.id.tx_order_status).performClick();
            // The start happens on the click itself, so T.next needs no wait; the detail screen
            // finishes once it has handed off to the goods screen.
            Intent next = T.next();
            assertEquals(c[1], next.getComponent().getClassName());
            assertEquals("G4", next.getStringExtra("Goods_id"));
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void commentIsPostedAndClosesTheOrder() throws Exception {
        Order_Detail_Activity a = detail("S1004");
        a.findViewById(R.id.tx_order_status).performClick();
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        SelfShop_Goods_Comment_Activity c = T.start(SelfShop_Goods_Comment_Activity.class, open);
        // An empty comment is stopped on the device: a toast is shown and the server records no
        // request.
        c.findViewById(R.id.tx_submit).performClick();
        assertEquals(c.getString(R.string.imput_comment), T.toast());
        assertTrue(server.requests.isEmpty());

        ((EditText) c.findViewById(R.id.edit_comment)).setText("很好用");
        c.findViewById(R.id.tx_submit).performClick();
        T.await(c::isFinishing);
        assertEquals("评价成功", T.toast());
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        assertEquals("1", server.order("S1004").get("is_comment").getAsString());

        // Passing RESULT_OK back makes the detail screen finish with RESULT_OK as well.
        shadowOf(a).receiveResult(open, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void runningActivitiesInviteOrOpenTheBargain() throws Exception {
        // For S1007 the status button builds a share chooser; the SEND intent inside it carries
        // the server's share link for goods G6.
        detail("S1007").findViewById(R.id.tx_order_status).performClick();
        T.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chooser = T.next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(server.url() + "/share/G6"));

        // For S1009 the status button opens the bargain detail with its act_sn directly, so no
        // wait is needed.
        detail("S1009").findViewById(R.id.tx_order_status).performClick();
        Intent bargain = T.next();
        assertEquals(BarGain_Detail_Activity.class.getName(), bargain.getComponent().getClassName());
        assertEquals("A2009", bargain.getStringExtra("act_sn"));
    }

    @Test
    public void ejiayouStationsOpenTheirPageOrAskForEquity() throws Exception {
        Activity host = T.start(My_Equity_Activity.class);
        // Two stations with the same gasfrom value: the first row must open its web page, and the
        // second must lead to the equity screen with a toast.
        Gas_Bean.DataBean[] stations = new Gson().fromJson("[{'gasid':'E100','gasfrom':'ejiayou'},{'gasid':'E200','gasfrom':'ejiayou'}]", Gas_Bean.DataBean[].class);
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[]{new GasStation_RecycleAdapter(host), new Oil_Frag_RecycleAdapter(host),
                new Oil_Frag_Locat_RecycleAdapter(host), new Oil_Frag_Name_RecycleAdapter(host)}) {
            // Called by reflection so that one loop can feed adapter classes that are typed here
            // only as RecyclerView.Adapter.
            adapter.getClass().getMethod("setGridDataList", java.util.List.class).invoke(adapter, Arrays.asList(stations));
            // A real parent with a layout manager gives the inflated rows a parent to lay out
            // against.
            RecyclerView parent = new RecyclerView(host);
            parent.setLayoutManager(new LinearLayoutManager(host));
            for (int i = 0; i < 2; i++) {
                // View type 0 is used for every row, and each row gets its own holder and click.
                RecyclerView.ViewHolder h = adapter.createViewHolder(parent, 0);
                adapter.bindViewHolder(h, i);
                h.itemView.findViewById(R.id.lin_root).performClick();
                T.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
                Intent next = T.next();
                // Row 0 (E100) opens the web page with the station id in its URL and gas_mtype
                // passed on; row 1 (E200) goes to the equity screen.
                if (i == 0) {
                    assertEquals(Webview_Oil_Activity.class.getName(), next.getComponent().getClassName());
                    assertTrue(next.getStringExtra("url").startsWith(server.url() + "/oil/page?gasId=E100"));
                    assertEquals("ejiayou", next.getStringExtra("gas_mtype"));
                } else {
                    assertEquals(My_Equity_Activity.class.getName(), next.getComponent().getClassName());
                    assertTrue(T.toast().contains("中石油会员加油站"));
                }
            }
        }
        // Each of the eight starts was taken inside the loop, so nothing more may have been
        // started.
        assertNull(T.next());
    }
}
