/*
 * A page of the "sale" order list whose position comes from the "index" argument, or 0 without
 * one. A tap on an order opens Order_Detail_Activity with request code 1, and a RESULT_OK from it
 * reloads the page. Tab titles from each reply go to the callback when one is set.
 */
package com.zennoria.yzjapplication.self_show.show_frag;

import com.zennoria.yzjapplication.bean.Meua_Bean;
import com.zennoria.yzjapplication.fragment.Order_List_Fragment;

import java.util.List;

/**
 * A page of the sale order list; it reports its list's tab titles through Sale_Meua_Num_CallBack.
 */
public class Shop_Order_frag extends Order_List_Fragment {
    /**
     * Null until set. The titles of replies that arrive before then are dropped.
     */
    private Sale_Meua_Num_CallBack callBack;

    public void setSale_Meua_num_callBack(Sale_Meua_Num_CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected String list_name() {
        return "sale";
    }

    @Override
    protected void set_meua(List<Meua_Bean> meua_beans) {
        if (callBack != null) {
            callBack.set_sale_meua_num(meua_beans);
        }
    }

    @Override
    protected boolean opens_detail() {
        return true;
    }

    public interface Sale_Meua_Num_CallBack {
        void set_sale_meua_num(List<Meua_Bean> meua_beans);
    }
}
