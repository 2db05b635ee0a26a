/*
 * Shows one of three order lists, each a TabLayout bound to a ViewPager inside its own container
 * (lin_sel_one, lin_sel_two, lin_sel_three). initView reads the intent extras, builds the
 * five-page first list at once, and shows the shop or sale list when isShop or isSale asks for it.
 * The shop and sale pagers are built lazily by initShopPage and initSalePage, guarded by a
 * null-or-empty check on their fragment lists. A popup under the title bar switches containers,
 * and the page fragments call back through four interfaces so their Meua_Bean texts become the
 * matching adapter's tab titles.
 */
package com.zennoria.yzjapplication.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennoria.yzjapplication.R;
import com.zennoria.yzjapplication.adapter.Material_PagerAdapter;
import com.zennoria.yzjapplication.base.BaseActivity;
import com.zennoria.yzjapplication.bean.Meua_Bean;
import com.zennoria.yzjapplication.fragment.DH_Order_Frag;
import com.zennoria.yzjapplication.fragment.Shop_Order_Finish_Fragment;
import com.zennoria.yzjapplication.fragment.Shop_Order_Fragment;
import com.zennoria.yzjapplication.fragment.Shop_Order_Pay_Fragment;
import com.zennoria.yzjapplication.net_http.Api;
import com.zennoria.yzjapplication.self_show.show_frag.Shop_Order_frag;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements one count callback per fragment type so each fragment can push its tab titles back to
 * the pager that holds it.
 */
public class DH_OrderListActivity extends BaseActivity implements DH_Order_Frag.Meua_Num_CallBack, Shop_Order_Pay_Fragment.Shop_Meua_Num_CallBack,
        Shop_Order_frag.Sale_Meua_Num_CallBack, Shop_Order_Fragment.ShopReal_Meua_Num_CallBack {


    private TabLayout tabs_lay;
    private ViewPager view_pager;
    /**
     * Starting page from the intent; the same value is applied to every pager built later,
     * including the three-page shop pager.
     */
    private int index; // 进入到哪一个页面;
    private Material_PagerAdapter dh_adapter;
    private RelativeLayout rel_bar;
    private PopupWindow popupWindow_tab;
    private TextView tx_name;
    private boolean isShop;
    private LinearLayout lin_sel_one, lin_sel_two, lin_sel_three;
    private TabLayout tabs_lay_shop;
    private ViewPager view_pager_shop;
    /**
     * Stay null until their list is first shown, which is what the lazy-build checks rely on.
     */
    private List<Fragment> fragList_shop, fragList_sale;
    private Material_PagerAdapter shop_adapter, sale_adapter;
    /**
     * Assigned in getLayoutId and used as the context when inflating the switch popup.
     */
    private DH_OrderListActivity instance;
    private TabLayout tabs_lay_three;
    private ViewPager view_pager_three;
    private boolean isSale;

    @Override
    protected int getLayoutId() {
        instance = this;
        return R.layout.dh_order_lay;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {   // 通过上一个页面传递的数据来显示具体的页面
            // Missing extras default to page 0 and to the first list with neither shop nor sale
            // flag.
            index = intent.getIntExtra("index", 0);
            isShop = intent.getBooleanExtra("isShop", false);
            isSale = intent.getBooleanExtra("isSale", false);
        }

        // 获取控件
        tabs_lay = find_ViewById(R.id.tabs_lay);
        view_pager = find_ViewById(R.id.view_pager);
        ImageView back_btn = find_ViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);


        List<String> listStr = new ArrayList<>();
        listStr.add(getString(R.string.dh_0));
        listStr.add(getString(R.string.dh_));
        listStr.add(getString(R.string.dh_2));
        listStr.add(getString(R.string.dh_3));
        listStr.add(getString(R.string.dh_4));

        List<Fragment> fragList = new ArrayList<>();

        // Each page gets its position as the "index" argument; the five pages line up with the
        // five titles added above.
        for (int i = 0; i < 5; i++) {
            DH_Order_Frag frag = new DH_Order_Frag();
            frag.setMeua_num_callBack(this);

            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            frag.setArguments(bundle);
            fragList.add(frag);
        }
        // Kept in a field so set_meua_num can replace these tab titles later.
        dh_adapter = new Material_PagerAdapter(getSupportFragmentManager(), listStr, fragList);

        view_pager.setAdapter(dh_adapter);
        // Set before setupWithViewPager so the tabs start on the same page.
        view_pager.setCurrentItem(index);
        tabs_lay.setTabMode(TabLayout.MODE_FIXED);
        tabs_lay.setupWithViewPager(view_pager);


        ImageView img_down = find_ViewById(R.id.img_down);
        rel_bar = find_ViewById(R.id.rel_bar);
        LinearLayout lin_sel = find_ViewById(R.id.lin_sel);
        lin_sel.setOnClickListener(this);

        tx_name = find_ViewById(R.id.tx_name);

        lin_sel_one = find_ViewById(R.id.lin_sel_one);
        lin_sel_two = find_ViewById(R.id.lin_sel_two);

        tabs_lay_shop = find_ViewById(R.id.tabs_lay_shop);
        view_pager_shop = find_ViewById(R.id.view_pager_shop);

        lin_sel_three = find_ViewById(R.id.lin_sel_three);
        tabs_lay_three = find_ViewById(R.id.tabs_lay_three);
        view_pager_three = find_ViewById(R.id.view_pager_three);

        // When traderstore is "2" the title can't open the popup and the arrow is hidden, so the
        // isShop branch is skipped entirely.
        if (!TextUtils.isEmpty(Api.traderstore) && Api.traderstore.equals("2")) {  // 不可切换列表
            lin_sel.setClickable(false);
            img_down.setVisibility(View.GONE);
        } else {
            img_down.setVisibility(View.VISIBLE);
            lin_sel.setClickable(true);
            if (isShop) {
                tx_name.setText(getString(R.string.shop_list));
                lin_sel_one.setVisibility(View.GONE);
                lin_sel_two.setVisibility(View.VISIBLE);
                lin_sel_three.setVisibility(View.GONE);
                // Guard keeps a second call from making a new adapter and fresh fragments over the
                // existing ones.
                if (fragList_shop == null || fragList_shop.size() == 0) {
                    initShopPage();
                }
            }
        }

        // Runs whatever traderstore holds and after the isShop branch, so with both flags true the
        // sale list and its title win.
        if (isSale) {
            tx_name.setText(getString(R.string.self_shop_order));
            lin_sel_one.setVisibility(View.GONE);
            lin_sel_two.setVisibility(View.GONE);
            lin_sel_three.setVisibility(View.VISIBLE);
            if (fragList_sale == null || fragList_sale.size() == 0) {
                initSalePage();
            }
        }


    }

    /**
     * Builds the three-page shop list; only the pay and real-order fragments get a callback, so
     * the finished page never updates titles.
     */
    private void initShopPage() {
        List<String> listStr_shop = new ArrayList<>();
        listStr_shop.add(getString(R.string.pay_2));
        listStr_shop.add(getString(R.string.dh_5));
        listStr_shop.add(getString(R.string.dh_6));
        fragList_shop = new ArrayList<>();
        Shop_Order_Pay_Fragment fragment_pay = new Shop_Order_Pay_Fragment();
        fragment_pay.setShop_Meua_num_callBack(this);
        Shop_Order_Fragment fragment = new Shop_Order_Fragment();
        fragment.setShopReal_Meua_num_callBack(this);
        Shop_Order_Finish_Fragment fragment_f = new Shop_Order_Finish_Fragment();
        fragList_shop.add(fragment_pay);
        fragList_shop.add(fragment);
        fragList_shop.add(fragment_f);
        shop_adapter = new Material_PagerAdapter(getSupportFragmentManager(), listStr_shop, fragList_shop);
        view_pager_shop.setAdapter(shop_adapter);
        // With index 4 from the intent, ViewPager clamps it to the last of these three pages,
        // index 2.
        view_pager_shop.setCurrentItem(index);
        tabs_lay_shop.setTabMode(TabLayout.MODE_FIXED);
        tabs_lay_shop.setupWithViewPager(view_pager_shop);
    }

    /**
     * Builds the five-page sale list; each fragment receives its position as "index", like the
     * first list.
     */
    private void initSalePage() {
        List<String> listStr = new ArrayList<>();
        listStr.add(getString(R.string.pay_1));
        listStr.add(getString(R.string.pay_2));
        listStr.add(getString(R.string.dh_2));
        listStr.add(getString(R.string.dh_3));
        listStr.add(getString(R.string.pay_3));

        fragList_sale = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);

            Shop_Order_frag frag = new Shop_Order_frag();
            frag.setSale_Meua_num_callBack(this);
            frag.setArguments(bundle);
            fragList_sale.add(frag);
        }
        // Stored so set_sale_meua_num can retitle these tabs.
        sale_adapter = new Material_PagerAdapter(getSupportFragmentManager(), listStr, fragList_sale);

        view_pager_three.setAdapter(sale_adapter);
        view_pager_three.setCurrentItem(index);
        tabs_lay_three.setTabMode(TabLayout.MODE_FIXED);
        tabs_lay_three.setupWithViewPager(view_pager_three);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.lin_sel:
                // The popup is sized to the bar's width and dropped just below it.
                showPopuWindow_Tab(rel_bar.getWidth(), rel_bar);
                break;
            default:

                break;
        }

    }

    public void showPopuWindow_Tab(int width, View view) {
        // Returns early so repeated taps don't stack a second popup over the open one.
        if (popupWindow_tab != null && popupWindow_tab.isShowing()) {
            return;
        }
        // Inflated with no parent, so the popup's width and height come from the PopupWindow
        // constructor below.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(instance)
                .inflate(R.layout.sel_tab, null);
        TextView tx_dh_list = layout.findViewById(R.id.tx_dh_list);
        TextView tx_shop_list = layout.findViewById(R.id.tx_shop_list);
        TextView tx_sale_list = layout.findViewById(R.id.tx_sale_list);
        tx_dh_list.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow_tab != null) {
                    popupWindow_tab.dismiss();
                    tx_name.setText(getString(R.string.dh_list));
                    lin_sel_one.setVisibility(View.VISIBLE);
                    lin_sel_two.setVisibility(View.GONE);
                    lin_sel_three.setVisibility(View.GONE);
                }

            }
        });
        tx_shop_list.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow_tab != null) {
                    popupWindow_tab.dismiss();
                    tx_name.setText(getString(R.string.shop_list));
                    lin_sel_one.setVisibility(View.GONE);
                    lin_sel_two.setVisibility(View.VISIBLE);
                    lin_sel_three.setVisibility(View.GONE);
                    // Builds the shop pager only on its first selection; later selections just
                    // swap visibility.
                    if (fragList_shop == null || fragList_shop.size() == 0) {
                        initShopPage();
                    }
                }

            }
        });

        tx_sale_list.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow_tab != null) {
                    popupWindow_tab.dismiss();
                    tx_name.setText(getString(R.string.self_shop_order));
                    lin_sel_one.setVisibility(View.GONE);
                    lin_sel_two.setVisibility(View.GONE);
                    lin_sel_three.setVisibility(View.VISIBLE);
                    // Same lazy build as the shop list, for the sale pager.
                    if (fragList_sale == null || fragList_sale.size() == 0) {
                        initSalePage();
                    }
                }

            }
        });


        // A new PopupWindow is created each time it opens; the field always refers to the latest
        // one.
        popupWindow_tab = new PopupWindow(layout, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow_tab.setFocusable(true);
        // A background drawable together with focus lets a touch outside or the back key dismiss
        // the popup.
        popupWindow_tab.setBackgroundDrawable(new BitmapDrawable());
        popupWindow_tab.showAsDropDown(view);
    }

    @Override
    public void set_meua_num(List<Meua_Bean> meua_beans) {
        // Copies only each bean's text, in order; the list replaces every title on the first
        // list's adapter, so its length should match the five pages.
        List<String> list = new ArrayList<>();
        for (Meua_Bean bean : meua_beans) {
            list.add(bean.getText());
        }
        if (dh_adapter != null) {
            dh_adapter.setPageTitle_all(list);
        }
    }

    /**
     * Called by the pay fragment; titles replace all three shop tab titles.
     */
    @Override
    public void set_shop_meua_num(List<Meua_Bean> meua_beans) {
        List<String> list = new ArrayList<>();
        for (Meua_Bean bean : meua_beans) {
            list.add(bean.getText());
        }
        if (shop_adapter != null) {
            shop_adapter.setPageTitle_all(list);
        }
    }

    /**
     * The real-order fragment updates the same shop_adapter, so whichever shop fragment reports
     * last sets every shop tab title.
     */
    @Override
    public void set_shop_real_meua_num(List<Meua_Bean> meua_beans) {
        List<String> list = new ArrayList<>();
        for (Meua_Bean bean : meua_beans) {
            list.add(bean.getText());
        }
        // Null until initShopPage has run; until then the update is skipped.
        if (shop_adapter != null) {
            shop_adapter.setPageTitle_all(list);
        }
    }

    /**
     * Called by the sale fragments; the null check skips updates while the sale pager has not been
     * built.
     */
    @Override
    public void set_sale_meua_num(List<Meua_Bean> meua_beans) {
        List<String> list = new ArrayList<>();
        for (Meua_Bean bean : meua_beans) {
            list.add(bean.getText());
        }
        if (sale_adapter != null) {
            sale_adapter.setPageTitle_all(list);
        }
    }
}
