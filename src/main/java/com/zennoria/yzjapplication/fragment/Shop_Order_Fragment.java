/*
 * A fixed page of the shop order list. It always asks for position 1 of the "shop" list, whatever
 * "index" argument it was given, and it passes the tab titles from each reply to its callback.
 * Taps on its rows open nothing.
 */
package com.zennoria.yzjapplication.fragment;

import com.zennoria.yzjapplication.bean.Meua_Bean;

import java.util.List;

/**
 * A page of the shop order list; it reports its list's tab titles through ShopReal_Meua_Num_CallBack.
 */
public class Shop_Order_Fragment extends Order_List_Fragment {
    /**
     * Until a callback is set, the tab titles from each reply are dropped.
     */
    private ShopReal_Meua_Num_CallBack callBack;

    public void setShopReal_Meua_num_callBack(ShopReal_Meua_Num_CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected String list_name() {
        return "shop";
    }

    @Override
    protected int page_index() {
        // Replaces the "index" argument, so the request always carries index "1" for this page.
        return 1;
    }

    @Override
    protected void set_meua(List<Meua_Bean> meua_beans) {
        // Called only when a reply carries a meua list. A reply that arrives before the setter
        // runs loses its titles.
        if (callBack != null) {
            callBack.set_shop_real_meua_num(meua_beans);
        }
    }

    public interface ShopReal_Meua_Num_CallBack {
        void set_shop_real_meua_num(List<Meua_Bean> meua_beans);
    }
}
