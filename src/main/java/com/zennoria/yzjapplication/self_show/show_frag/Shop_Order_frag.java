package com.zennoria.yzjapplication.self_show.show_frag;

import android.support.v4.app.Fragment;

import com.zennoria.yzjapplication.bean.Meua_Bean;

import java.util.List;

/**
 * A page of the order list; it reports its list's tab titles through Salf_Meua_Num_CallBack.
 */
public class Shop_Order_frag extends Fragment {
    private Salf_Meua_Num_CallBack callBack;

    public void setSalf_Meua_num_callBack(Salf_Meua_Num_CallBack callBack) {
        this.callBack = callBack;
    }

    public interface Salf_Meua_Num_CallBack {
        void set_salf_meua_num(List<Meua_Bean> meua_beans);
    }
}
