package com.zennoria.yzjapplication.fragment;

import android.support.v4.app.Fragment;

import com.zennoria.yzjapplication.bean.Meua_Bean;

import java.util.List;

/**
 * A page of the order list; it reports its list's tab titles through ShopReal_Meua_Num_CallBack.
 */
public class Shop_Order_Fragment extends Fragment {
    private ShopReal_Meua_Num_CallBack callBack;

    public void setShopReal_Meua_num_callBack(ShopReal_Meua_Num_CallBack callBack) {
        this.callBack = callBack;
    }

    public interface ShopReal_Meua_Num_CallBack {
        void set_shop_real_meua_num(List<Meua_Bean> meua_beans);
    }
}
