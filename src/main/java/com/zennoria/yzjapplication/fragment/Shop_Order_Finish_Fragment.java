package com.zennoria.yzjapplication.fragment;

/**
 * The finished page of the shop order list; it only shows its orders.
 */
public class Shop_Order_Finish_Fragment extends Order_List_Fragment {

    @Override
    protected String list_name() {
        return "shop";
    }

    @Override
    protected int page_index() {
        return 2;
    }
}
