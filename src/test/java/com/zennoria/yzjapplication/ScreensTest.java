package com.zennoria.yzjapplication;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.zennoria.yzjapplication.activity.DH_OrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void orderListOpensOnTheDhList() {
        DH_OrderListActivity a = T.start(DH_OrderListActivity.class);
        TabLayout tabs = a.findViewById(R.id.tabs_lay);
        assertEquals(5, tabs.getTabCount());
        assertEquals("待付款", tabs.getTabAt(1).getText().toString());
        assertEquals("兑换订单", ((TextView) a.findViewById(R.id.tx_name)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.lin_sel_one).getVisibility());
    }
}
