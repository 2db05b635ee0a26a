/*
 * Checks the screens' layout and local behaviour without a server. It covers which tab bar and
 * title the order list shows for each extra and how the title popup switches between lists. It
 * also covers the check boxes and empty-input toast on the contact editor, and which fields and
 * buttons the order detail shows for a given status, goods type, end time and discount. Orders for
 * the detail screen are built from a JSON literal through Gson and passed as the dataBean extra.
 * Api.traderstore is a static field shared by all tests, so reset restores it after each one.
 */
package com.zennoria.yzjapplication;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zennoria.yzjapplication.activity.DH_OrderListActivity;
import com.zennoria.yzjapplication.activity.Edit_User_Activity;
import com.zennoria.yzjapplication.bean.Shop_Order_Bean;
import com.zennoria.yzjapplication.net_http.Api;
import com.zennoria.yzjapplication.self_show.show_activity.Order_Detail_Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        // Undoes the "2" that traderstore2LocksTheList sets, so the locked state does not carry
        // over into later tests in the same JVM.
        Api.traderstore = "";
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int vis(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static int tabs(Activity a, int id) {
        return ((TabLayout) a.findViewById(id)).getTabCount();
    }

    private PopupWindow popup(Activity a) {
        View v = a.findViewById(R.id.lin_sel); // a real tap: performClick() would skip the clickable check
        // Sends a down event and then an up event at (1, 1) in the view's own coordinates; the
        // arguments are downTime, eventTime, action, x, y and metaState.
        for (int e : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, e, 1, 1, 0));
        // The click is posted when the up event is handled, so the looper must run before the
        // popup exists.
        T.idle();
        // This is null when no popup has been shown, which traderstore2LocksTheList relies on.
        return shadowOf(app).getLatestPopupWindow();
    }

    private static int res(Activity a, int id) {
        // Reads the resource id the drawable was created from, so checked and unchecked states can
        // be compared as mipmap ids.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private Order_Detail_Activity order(String status, String gtype, String end, String dis) {
        // Gson parses leniently, so unquoted keys and single quotes are accepted; each parameter
        // is spliced in as a string, so an empty argument gives an empty field rather than a
        // missing one.
        Shop_Order_Bean.DataBeanX.DataBean b = new Gson().fromJson("{order_sn:'S1',shipping_user:'Li',"
                + "shipping_phone:'139',payment_money:'9.5',order_status:'" + status + "',gtype:'" + gtype
                + "',act_end_time:'" + end + "',district_money:'" + dis + "'}", Shop_Order_Bean.DataBeanX.DataBean.class);
        return T.start(Order_Detail_Activity.class, new Intent(app, Order_Detail_Activity.class).putExtra("dataBean", b));
    }

    @Test
    public void orderListOpensOnTheDhList() {
        DH_OrderListActivity a = T.start(DH_OrderListActivity.class);
        TabLayout t = a.findViewById(R.id.tabs_lay);
        // Resource ids of the five expected tab titles in tab order; the loop below compares each
        // one with its tab's text.
        int[] titles = {R.string.dh_0, R.string.dh_, R.string.dh_2, R.string.dh_3, R.string.dh_4};
        assertEquals(5, t.getTabCount());
        for (int i = 0; i < 5; i++) assertEquals(a.getString(titles[i]), t.getTabAt(i).getText().toString());
        assertEquals(a.getString(R.string.dh_list), text(a, R.id.tx_name));
        assertEquals(VISIBLE, vis(a, R.id.lin_sel_one));
    }

    @Test
    public void popupSwitchesToShopThenSaleList() {
        DH_OrderListActivity a = T.start(DH_OrderListActivity.class);
        PopupWindow p = popup(a);
        assertTrue(p.isShowing());
        // Picking the second list closes the popup, shows the lin_sel_two section with its three
        // tabs and changes the title.
        p.getContentView().findViewById(R.id.tx_shop_list).performClick();
        assertFalse(p.isShowing());
        assertEquals(VISIBLE, vis(a, R.id.lin_sel_two));
        assertEquals(3, tabs(a, R.id.tabs_lay_shop));
        assertEquals(a.getString(R.string.shop_list), text(a, R.id.tx_name));
        // A new popup is opened for the second switch because the first was dismissed; this switch
        // must also hide the section it leaves.
        popup(a).getContentView().findViewById(R.id.tx_sale_list).performClick();
        assertEquals(VISIBLE, vis(a, R.id.lin_sel_three));
        assertEquals(GONE, vis(a, R.id.lin_sel_two));
        assertEquals(5, tabs(a, R.id.tabs_lay_three));
        assertEquals(a.getString(R.string.self_shop_order), text(a, R.id.tx_name));
    }

    @Test
    public void saleExtraOpensOnTheSaleList() {
        // With isSale set at start, the five-tab sale bar shows at once and lin_sel_one stays
        // hidden.
        DH_OrderListActivity a = T.start(DH_OrderListActivity.class,
                new Intent(app, DH_OrderListActivity.class).putExtra("isSale", true));
        assertEquals(5, tabs(a, R.id.tabs_lay_three));
        assertEquals(GONE, vis(a, R.id.lin_sel_one));
    }

    @Test
    public void traderstore2LocksTheList() {
        // The field is set before the activity starts; with it, a tap on the title opens no popup
        // and the arrow img_down is hidden.
        Api.traderstore = "2";
        DH_OrderListActivity a = T.start(DH_OrderListActivity.class);
        assertNull(popup(a));
        assertEquals(GONE, vis(a, R.id.img_down));
    }

    @Test
    public void backFinishes() {
        DH_OrderListActivity a = T.start(DH_OrderListActivity.class);
        a.findViewById(R.id.back_btn).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void editUserChecksAndValidates() {
        Edit_User_Activity a = T.start(Edit_User_Activity.class);
        // img_wx starts checked; tapping img_qq moves the check to it, so only one box is checked
        // at a time.
        assertEquals(R.mipmap.ic_check_sel, res(a, R.id.img_wx));
        a.findViewById(R.id.img_qq).performClick();
        assertEquals(R.mipmap.ic_check_sel, res(a, R.id.img_qq));
        assertEquals(R.mipmap.ic_uncheck_nor, res(a, R.id.img_wx));
        // Saving with img_qq checked and an empty QQ field shows the imput_qq toast and opens no
        // dialog.
        a.findViewById(R.id.tx_save).performClick();
        assertEquals(a.getString(R.string.imput_qq), T.toast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void orderDetailShowsFieldsAndButtons() {
        // Status 0 with a discount of 2 shows tx_order_do and the discount row rel_quan, hides the
        // refund button, and shows the cut as ¥2.
        Order_Detail_Activity a = order("0", "", "", "2");
        assertEquals("S1", text(a, R.id.order_sn));
        assertEquals("Li", text(a, R.id.name));
        assertEquals("139", text(a, R.id.phone));
        assertEquals(a.getString(R.string.yuan_) + "9.5", text(a, R.id.need_pay));
        assertEquals(a.getString(R.string.pay_order_m), text(a, R.id.tx_order_status));
        assertEquals(a.getString(R.string.rel_order), text(a, R.id.tx_order_do));
        assertEquals(VISIBLE, vis(a, R.id.tx_order_do));
        assertEquals(GONE, vis(a, R.id.tx_order_reback));
        assertEquals(VISIBLE, vis(a, R.id.rel_quan));
        assertEquals("¥2", text(a, R.id.goods_price_cut));
        // Status 2 with a discount of 0 reverses both: the refund button appears and the discount
        // row is hidden.
        a = order("2", "", "", "0");
        assertEquals(VISIBLE, vis(a, R.id.tx_order_reback));
        assertEquals(GONE, vis(a, R.id.rel_quan));
    }

    @Test
    public void orderDetailActivityEndTime() {
        // A snatch order whose act_end_time is in the past shows dh_8 and a disabled status
        // button; the next order is a bargain ending in the future, which shows bargain_in, stays
        // enabled and keeps tx_order_do.
        Order_Detail_Activity a = order("6", "snatch", "2000-01-01 00:00:00", "");
        assertEquals(a.getString(R.string.dh_8), text(a, R.id.tx_order_status));
        assertFalse(a.findViewById(R.id.tx_order_status).isEnabled());
        a = order("7", "bargain", "2999-01-01 00:00:00", "");
        assertEquals(a.getString(R.string.bargain_in), text(a, R.id.tx_order_status));
        assertTrue(a.findViewById(R.id.tx_order_status).isEnabled());
        assertEquals(VISIBLE, vis(a, R.id.tx_order_do));
    }
}
