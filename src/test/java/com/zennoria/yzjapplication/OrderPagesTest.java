/*
 * Drives the order-list screen against a fresh ServerStub for each test (via T.Served) and checks
 * what its tabs and list rows show once the replies have arrived. Small helpers open the list with
 * a boolean extra, read a tab's label, reach the ListView of the pager's current page and read one
 * text field of an adapter row. The sale test also follows a row into the detail screen and
 * cancels the order there. It then hands the detail's result code back to the list and checks that
 * the tab counts and the first row reload.
 */
package com.zennoria.yzjapplication;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.zennoria.yzjapplication.activity.DH_OrderListActivity;
import com.zennoria.yzjapplication.self_show.show_activity.Order_Detail_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderPagesTest extends T.Served {
    /**
     * Sets the named extra to true on the start intent; the tests pass isSale or isShop to choose
     * which list the screen opens on.
     */
    private static DH_OrderListActivity open(String extra) {
        return T.start(DH_OrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), DH_OrderListActivity.class)
                .putExtra(extra, true));
    }

    private static String tab(Activity a, int tabs, int i) {
        return ((TabLayout) a.findViewById(tabs)).getTabAt(i).getText().toString();
    }

    /** The list of the pager's current page. */
    private static ListView page(Activity a, int pager) {
        ViewPager vp = a.findViewById(pager);
        // Casts the page fragment's root view straight to ListView, so this only works while each
        // page's root view is a ListView.
        return (ListView) ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
    }

    private static String row(ListView lv, int i, int id) {
        // Builds a fresh row view with no convertView, so the text comes from the adapter's
        // current data rather than from a recycled row.
        return ((TextView) lv.getAdapter().getView(i, null, lv).findViewById(id)).getText().toString();
    }

    @Test
    public void salePageShowsOrdersAndReloadsAfterCancel() throws Exception {
        DH_OrderListActivity a = open("isSale");
        // The tab label only carries the count after the list reply is handled, so the test waits
        // for it before reading anything else.
        T.await(() -> tab(a, R.id.tabs_lay_three, 0).equals("全部(11)"));
        assertEquals("待付款(5)", tab(a, R.id.tabs_lay_three, 1));
        ListView lv = page(a, R.id.view_pager_three);
        assertEquals(11, lv.getAdapter().getCount());
        assertEquals("S1000", row(lv, 0, R.id.tx_order_sn));
        assertEquals("保温杯 500ml", row(lv, 0, R.id.tx_goods_title));
        assertEquals("¥89.00", row(lv, 0, R.id.tx_pay_money));
        assertEquals("待付款", row(lv, 0, R.id.tx_order_status));

        // Clicking row 0 starts the detail screen for a result; Robolectric does not launch it, so
        // the intent is taken from the shadow and started by hand.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        Order_Detail_Activity d = T.start(Order_Detail_Activity.class, open);
        d.findViewById(R.id.tx_order_do).performClick();
        T.await(() -> T.toast() != null);
        // Runs the delayed main-looper tasks for 600 ms so the detail screen gets to set its
        // result code after the toast.
        T.idle(600);
        // Hands the detail's result code back to the list; the reload it causes is seen as tab 1
        // dropping from 5 to 4, tab 4 showing 5 and a new status on the first row.
        shadowOf(a).receiveResult(open, shadowOf(d).getResultCode(), null);
        T.await(() -> tab(a, R.id.tabs_lay_three, 1).equals("待付款(4)"));
        assertEquals("已完成(5)", tab(a, R.id.tabs_lay_three, 4));
        assertEquals("已关闭", row(page(a, R.id.view_pager_three), 0, R.id.tx_order_status));
    }

    @Test
    public void dhAndShopListsShowTheirOrders() throws Exception {
        // With no extra the activity opens on the list that uses tabs_lay and view_pager.
        DH_OrderListActivity dh = T.start(DH_OrderListActivity.class);
        T.await(() -> tab(dh, R.id.tabs_lay, 0).equals("全部(2)"));
        assertEquals("D2000", row(page(dh, R.id.view_pager), 0, R.id.tx_order_sn));

        DH_OrderListActivity shop = open("isShop");
        T.await(() -> tab(shop, R.id.tabs_lay_shop, 0).equals("待付款(1)"));
        assertEquals("待收货(1)", tab(shop, R.id.tabs_lay_shop, 1));
        ListView lv = page(shop, R.id.view_pager_shop);
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("P3000", row(lv, 0, R.id.tx_order_sn));
    }
}
