/*
 * Robolectric checks of the app's list and grid adapters. Each test builds rows inside a real
 * activity and reads the texts, colours, visibility and background shown. It then taps rows and
 * checks either the intent started, through started(), or the values given to the adapter's
 * callback. Some adapters read or write static state in Api and Oil_CallBack_Util, so tearDown
 * resets it after each test.
 */
package com.zennoria.yzjapplication;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zennoria.yzjapplication.activity.*;
import com.zennoria.yzjapplication.adapter.*;
import com.zennoria.yzjapplication.bean.*;
import com.zennoria.yzjapplication.gas_station.Gas_Station_DetailActivity;
import com.zennoria.yzjapplication.interface_callback.Oil_CallBack_Util;
import com.zennoria.yzjapplication.net_http.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private AppCompatActivity a;

    @Before
    public void setUp() {
        // A set-up activity supplies the context, the resources and the string values that the
        // assertions compare against.
        a = Robolectric.buildActivity(My_Equity_Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Static fields outlive a test, so the values written by
        // meuaRowsMarkAndToggleTheSelectedUtype and
        // recycleAdapterRoundsPricesAndPicksTheCommission are cleared here.
        Api.sj_coupon_utype = "";
        Api.str_type = "";
        // Drops the listener that the gas test registers, so later taps are not sent to it.
        Oil_CallBack_Util.setOil_CallBack(null);
    }

    /**
     * Parses a JSON array into beans of class c and wraps them in a mutable list. The tests use
     * single quotes, which Gson's lenient reading accepts.
     */
    private static <X> List<X> list(String json, Class<X[]> c) {
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, c)));
    }

    private View row(BaseAdapter ad, int pos) {
        // A null convertView forces a fresh inflate for each call, so rows never share views. The
        // ListView gives the row its layout params.
        return ad.getView(pos, null, new ListView(a));
    }

    /**
     * The holder is created with view type 0 and then bound to pos. The RecyclerView only serves
     * as the parent for inflating.
     */
    private <H extends RecyclerView.ViewHolder> H bind(RecyclerView.Adapter<H> ad, int pos) {
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        H h = ad.onCreateViewHolder(rv, 0);
        ad.onBindViewHolder(h, pos);
        return h;
    }

    /** The texts of the views ids, joined with "|". */
    private static String tx(View v, int... ids) {
        // Joins with "|" only between texts. For example, views showing "A" and "B" give "A|B",
        // and no ids give null.
        String s = null;
        for (int id : ids) {
            String t = ((TextView) v.findViewById(id)).getText().toString();
            s = s == null ? t : s + "|" + t;
        }
        return s;
    }

    private static int col(View v, int id) {
        return ((TextView) v.findViewById(id)).getCurrentTextColor();
    }

    private static int vis(View v, int id) {
        return v.findViewById(id).getVisibility();
    }

    /**
     * Takes the next intent from T and fails unless it targets class c. Each call uses up one
     * intent, so the calls must follow the order of the taps.
     */
    private static Intent started(Class<?> c) {
        Intent i = T.next();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void adListShowsTogglesDeletesAndEditsAds() {
        Ad_List_Adapter ad = new Ad_List_Adapter(a, true);
        // Group "g" has one ad, id 7. Group "e" has no list and must hide its inner list.
        ad.setData(list("[{'name':'g','list':[{'id':'7','title':'ad'}]},{'name':'e'}]", AD_Bean_Sub[].class));
        String[] del = new String[1];
        ad.setCallBack(id -> del[0] = id);
        View r = row(ad, 0);
        ListView ml = r.findViewById(R.id.my_list);
        View adRow = ml.getAdapter().getView(0, null, ml);
        assertEquals("g", tx(r, R.id.tx_title));
        assertEquals(VISIBLE, ml.getVisibility());
        assertEquals("ad", tx(adRow, R.id.tx_title));
        // Each tap on the header flips the inner list between GONE and VISIBLE.
        r.findViewById(R.id.rel_top).performClick();
        assertEquals(GONE, ml.getVisibility());
        r.findViewById(R.id.rel_top).performClick();
        assertEquals(VISIBLE, ml.getVisibility());
        // The long click must report that it was consumed and must pass the ad's id to the
        // callback.
        assertTrue(ml.getOnItemLongClickListener().onItemLongClick(ml, adRow, 0, 0));
        assertEquals("7", del[0]);
        ml.performItemClick(adRow, 0, 0);
        Intent i = started(New_Add_Activity.class);
        assertEquals("7", ((AD_Bean_Sub.ListBean) i.getSerializableExtra("AD_Bean_Sub")).getId());
        assertEquals("g", i.getStringExtra("AD_Bean_name"));
        assertTrue(i.getBooleanExtra("isDL", false) && i.getBooleanExtra("isEdit", false));
        assertEquals(GONE, vis(row(ad, 1), R.id.my_list));
    }

    @Test
    public void attrCellTapSelectsAndReportsTheChild() {
        // One tag, "color", with one child whose fields come back through the callback.
        AttrAdapter ad = new AttrAdapter(a, list("[{'id':'color','children':[{'id':'red','shopmoney':'3','socre':'9','img':'i'}]}]",
                Exchange_Goods_Bean.DataBeanX.DataBean.Goods_Attr[].class));
        List<String> got = new ArrayList<>();
        ad.setCallBack((t, c, m, s, i) -> got.addAll(Arrays.asList(t, c, m, s, i)));
        View r = row(ad, 0);
        assertEquals("color", tx(r, R.id.txt_tag));
        AbsListView gv = r.findViewById(R.id.gridview_meua);
        View cell = gv.getAdapter().getView(0, null, gv);
        gv.performItemClick(cell, 0, 0);
        assertTrue(cell.isSelected());
        // The callback gets the tag id, child id, shopmoney, socre and img, in that order.
        assertEquals(Arrays.asList("color", "red", "3", "9", "i"), got);
    }

    @Test
    public void couponGroupHoldsAFiveColumnGridWhoseCellsOpenTheDetail() {
        Coupon_Adapter ad = new Coupon_Adapter(a);
        ad.setData(list("[{'name':'g','list':[{'name':'c'}]}]", TB_QuanBean.DataBean.ListBeanX[].class));
        Coupon_Adapter.Re_ViewHolder h = bind(ad, 0);
        assertEquals("g", h.tx_title.getText().toString());
        // The group row's inner grid has five columns.
        assertEquals(5, ((GridLayoutManager) h.rv_item.getLayoutManager()).getSpanCount());
        Re_Quan_Adapter q = (Re_Quan_Adapter) h.rv_item.getAdapter();
        assertEquals(1, q.getItemCount());
        Re_Quan_Adapter.Re_ViewHolder c = bind(q, 0);
        assertEquals("c", c.tx_name.getText().toString());
        c.rel_roll.performClick();
        // The cell opens the detail with its own bean and with its group's bean.
        Intent i = started(TB_Quan_Detail.class);
        assertEquals("c", ((TB_QuanBean.DataBean.HotBean) i.getSerializableExtra("goodsBean")).getName());
        assertEquals("g", ((TB_QuanBean.DataBean.ListBeanX) i.getSerializableExtra("goodsBean_list")).getName());
    }

    @Test
    public void gasStationCardsShowPricesAndRouteTaps() {
        // Row 0 (gasfrom "other", gasinvoice "0") shows the invoice line and opens the detail
        // screen. Row 1 (gasfrom "ghuijiayou", gasinvoice "1") hides the invoice line and reports
        // its bean through a callback instead.
        List<Gas_Bean.DataBean> gas = list("[{'gasname':'n','oilvipprice':'6.5','oilofficialprice':'7','gasaddress':'ad',"
                + "'distance':'2km','reduce':'r','gasinvoice':'0','gasfrom':'other'},"
                + "{'gasinvoice':'1','gasfrom':'ghuijiayou'}]", Gas_Bean.DataBean[].class);
        List<Gas_Bean.DataBean> got = new ArrayList<>();
        GasStation_RecycleAdapter g0 = new GasStation_RecycleAdapter(a);
        g0.setGridDataList(gas);
        // GasStation_RecycleAdapter has no callback setter of its own. Its row 1 tap reaches got
        // through the static Oil_CallBack_Util listener.
        Oil_CallBack_Util.setOil_CallBack(got::add);
        Oil_Frag_RecycleAdapter g1 = new Oil_Frag_RecycleAdapter(a);
        g1.setGridDataList(gas);
        g1.setOil_Frag_CallBack(got::add);
        Oil_Frag_Locat_RecycleAdapter g2 = new Oil_Frag_Locat_RecycleAdapter(a);
        g2.setGridDataList(gas);
        g2.setOil_Frag_Locat_CallBack(got::add);
        Oil_Frag_Name_RecycleAdapter g3 = new Oil_Frag_Name_RecycleAdapter(a);
        g3.setGridDataList(gas);
        g3.setOil_Frag_Name_CallBack(got::add);
        for (RecyclerView.Adapter ad : new RecyclerView.Adapter[]{g0, g1, g2, g3}) {
            View v = bind(ad, 0).itemView;
            // The old price is shown after the old_price_3 prefix. The other five texts are copied
            // from the bean as they are.
            assertEquals("n|6.5|" + a.getString(R.string.old_price_3) + "7|ad|2km|r", tx(v, R.id.tx_station_name,
                    R.id.oil_price, R.id.old_price, R.id.tx_locat, R.id.tx_locat_num, R.id.price_down));
            assertEquals(VISIBLE, vis(v, R.id.lin_invoice));
            v.findViewById(R.id.lin_root).performClick();
            assertEquals("n", ((Gas_Bean.DataBean) started(Gas_Station_DetailActivity.class).getSerializableExtra("gas_id")).getGasname());
            View v2 = bind(ad, 1).itemView;
            assertEquals(GONE, vis(v2, R.id.lin_invoice));
            v2.findViewById(R.id.lin_root).performClick();
            // No intent follows the row 1 tap. Its bean goes to the callback instead.
            assertNull(T.next());
        }
        // One entry for each of the four adapters, all the row 1 bean, in the order of the loop.
        assertEquals(Arrays.asList(gas.get(1), gas.get(1), gas.get(1), gas.get(1)), got);
        g0.setGridDataList(null);
        g0.clean();
        g1.setGridDataList(null);
        g1.clean();
        g2.setGridDataList(null);
        g2.clean();
        g3.setGridDataList(null);
        g3.clean();
        // Calling setGridDataList(null) and then clean() must leave every adapter empty, not
        // failing.
        assertEquals(0, g0.getItemCount() + g1.getItemCount() + g2.getItemCount() + g3.getItemCount());
    }

    @Test
    public void goldPriceModesTapTargetsAndCashGift() {
        Gold_RecycleAdapter ad = new Gold_RecycleAdapter(a);
        ad.setGridDataList(list("[{'id':'9','goods_price':'3.1','_tlj_Price':'5'},{'title':'t','price':'1.5'}]",
                CommodyList.DataBean[].class));
        // In the default mode, row 0 shows tx_money as the gold_dk text and the _tlj_Price, and a
        // tap opens TaoLJ_Detail_Activity with the id as GoodsId.
        View v = bind(ad, 0).itemView;
        assertEquals(VISIBLE, vis(v, R.id.tx_money));
        assertEquals("3.1|" + a.getString(R.string.gold_dk) + "5|" + a.getString(R.string.on_hand),
                tx(v, R.id.pay_price, R.id.tx_money, R.id.tx_txt));
        v.findViewById(R.id.lin_root).performClick();
        assertEquals("9", started(TaoLJ_Detail_Activity.class).getStringExtra("GoodsId"));
        // With setType(false), tx_money hides, the price is shown with two decimals ("1.5" becomes
        // "1.50"), and a tap opens Goods_DetailActivity.
        ad.setType(false);
        v = bind(ad, 1).itemView;
        assertEquals(GONE, vis(v, R.id.tx_money));
        assertEquals("1.50|" + a.getString(R.string.quan_new_af), tx(v, R.id.pay_price, R.id.tx_txt));
        v.findViewById(R.id.lin_root).performClick();
        assertEquals("t", ((CommodyList.DataBean) started(Goods_DetailActivity.class).getSerializableExtra("goodsBean")).getTitle());
        ad.setGridDataList(null);
        ad.clean();
        assertEquals(0, ad.getItemCount());
    }

    @Test
    public void recycleAdapterRoundsPricesAndPicksTheCommission() {
        // The commission text ends in this word when it comes from share_com.
        Api.str_type = "X";
        RecycleAdapter ad = new RecycleAdapter(a);
        // The commission cases, in order: agent commission 2; agent 0.00 falling back to share 1;
        // share 0; share 0.00; no fields at all.
        ad.setGridDataList(list("[{'title':'t','price':'19.905','org_Price':'8','agent_share_com':'2','share_com':'1'},"
                + "{'agent_share_com':'0.00','share_com':'1'},{'share_com':'0'},{'share_com':'0.00'},{}]",
                CommodyList.DataBean[].class));
        String y = a.getString(R.string.yuan_), z = a.getString(R.string.zhuan);
        View v = bind(ad, 0).itemView;
        // The yuan sign comes first, and 19.905 is shown rounded to two places as 19.91.
        assertEquals(y + "19.91", tx(v, R.id.tx_money));
        assertTrue(tx(v, R.id.tx_old_price).contains("8.00"));
        // A non-zero agent_share_com wins and gets the agent_com suffix. Row 1 has a zero agent
        // value, so it shows share_com with the "X" from Api.str_type.
        assertEquals(z + "2" + a.getString(R.string.agent_com), tx(v, R.id.zhuan));
        assertEquals(z + "1X", tx(bind(ad, 1).itemView, R.id.zhuan));
        // A commission of 0, 0.00 or nothing hides the zhuan text.
        for (int p = 2; p < 5; p++) assertEquals(GONE, vis(bind(ad, p).itemView, R.id.zhuan));
        v.findViewById(R.id.lin_root).performClick();
        assertEquals("t", ((CommodyList.DataBean) started(Goods_DetailActivity.class).getSerializableExtra("goodsBean")).getTitle());
    }

    @Test
    public void memberCouponRowsShowNames() {
        Member_Coupon_Adapter ad = new Member_Coupon_Adapter(a, list("[{'name':'x'},{'name':'y'}]", TB_QuanBean.DataBean.HotBean[].class));
        assertEquals("y", tx(row(ad, 1), R.id.tx_name));
        // A null list must count as empty and not fail.
        ad.setData(null);
        assertEquals(0, ad.getCount());
    }

    @Test
    public void meuaRowsMarkAndToggleTheSelectedUtype() {
        // Marks utype "a" as selected before any row is built.
        Api.sj_coupon_utype = "a";
        Meua_Adapter ad = new Meua_Adapter(a, Arrays.asList(
                list("[{'utype':'a','text':'A'},{'utype':'b','text':'B'}]", Utypeoption_Bean.DataBean[].class),
                list("[{'utype':'c','text':'C'}]", Utypeoption_Bean.DataBean[].class)));
        // Row 0 pairs the first list's two options. Only A, the current utype, shows its selection
        // mark.
        View r = row(ad, 0);
        assertEquals("A|B", tx(r, R.id.tx_name, R.id.tx_title));
        assertEquals(VISIBLE, vis(r, R.id.sel_name));
        assertEquals(GONE, vis(r, R.id.sel_title));
        View title = r.findViewById(R.id.tx_title);
        // With no callback set, this tap leaves the utype at "a".
        title.performClick();
        assertEquals("a", Api.sj_coupon_utype);
        List<String> got = new ArrayList<>();
        ad.setCoupon_Utype_Callback(got::add);
        // Once a callback is set, taps toggle: the first selects "b" and the second clears it to
        // "". The callback receives each new value.
        title.performClick();
        assertEquals("b", Api.sj_coupon_utype);
        title.performClick();
        assertEquals("", Api.sj_coupon_utype);
        assertEquals(Arrays.asList("b", ""), got);
        // The second list has one option, so its row hides the right-hand title.
        assertEquals(GONE, vis(row(ad, 1), R.id.rel_title));
    }

    @Test
    public void messageRowsShowSourceAndUnreadBadge() {
        NewMessageAdapter ad = new NewMessageAdapter(a);
        // Row 0 has referrer "0", is unread and has a url. Row 1 has referrer "1", is unread and
        // has no url. Row 2 has referrer "1", is read and has a url.
        ad.setData(list("[{'referrer':'0','is_read':'0','url':'u'},{'referrer':'1','is_read':'0'},"
                + "{'referrer':'1','is_read':'1','url':'u'}]", NewMessageBean.DataBeanX.DataBean[].class));
        View r = row(ad, 0);
        // Referrer "0" shows the come_from text and referrer "1" shows nothing. Only row 0 shows
        // the unread badge.
        assertEquals(a.getString(R.string.come_from), tx(r, R.id.tx_from));
        assertEquals(VISIBLE, vis(r, R.id.tx_read_num));
        assertEquals("", tx(row(ad, 1), R.id.tx_from));
        assertEquals(GONE, vis(row(ad, 1), R.id.tx_read_num));
        assertEquals(GONE, vis(row(ad, 2), R.id.tx_read_num));
    }

    @Test
    public void oilOrderSelectionFollowsTheCode() {
        // The row whose name equals the code, "95#", starts selected.
        Oil_Order_Adapter ad = new Oil_Order_Adapter(a, Arrays.asList("92#", "95#"), "95#");
        assertFalse(row(ad, 0).findViewById(R.id.tx_name).isSelected());
        assertTrue(row(ad, 1).findViewById(R.id.tx_name).isSelected());
        // refre_view moves the selection to the row named by the new code.
        ad.refre_view("92#");
        assertTrue(row(ad, 0).findViewById(R.id.tx_name).isSelected());
        assertFalse(row(ad, 1).findViewById(R.id.tx_name).isSelected());
    }

    @Test
    public void orderCardsFormatAndColourByStatus() {
        Order_Card_Adapter ad = new Order_Card_Adapter(a);
        ad.setData(list("[{'price':'12.5','effective_time':'t','order_no':'n','status':'0'},{'status':'1'},{'status':'2'}]",
                Order_Card_Bean.DataBean[].class));
        View r = row(ad, 0);
        // The price is shown with two decimals, and the date and number get their own prefixes.
        assertEquals("12.50|" + a.getString(R.string.date) + "t|" + a.getString(R.string.date_sn) + "n",
                tx(r, R.id.txt_price, R.id.tx_time, R.id.tx_num_sn));
        // Status 0 draws black text on the card_bg_user background. Status 1 and status 2 both
        // draw gray_new_del text, on card_bg_unuser and card_bg_out.
        int[] colors = {R.color.black, R.color.gray_new_del, R.color.gray_new_del};
        int[] bgs = {R.mipmap.card_bg_user, R.mipmap.card_bg_unuser, R.mipmap.card_bg_out};
        for (int p = 0; p < 3; p++) {
            r = row(ad, p);
            assertEquals(a.getColor(colors[p]), col(r, R.id.tx_name));
            assertEquals(bgs[p], shadowOf(r.findViewById(R.id.rel_roll).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void powerRowsColourByProfit() {
        Power_MeuaAdapter ad = new Power_MeuaAdapter(a, list("[{'isProfit':'1'},{'isProfit':'0'}]", Agent_Level_Bean.ContentBean[].class));
        // isProfit "1" gives a black title and a gray_new_del message. isProfit "0" gives both in
        // gray_new.
        int[][] want = {{R.color.black, R.color.gray_new_del}, {R.color.gray_new, R.color.gray_new}};
        for (int p = 0; p < 2; p++) {
            View r = row(ad, p);
            assertEquals(a.getColor(want[p][0]), col(r, R.id.tx_title));
            assertEquals(a.getColor(want[p][1]), col(r, R.id.tx_msg));
        }
    }
}
