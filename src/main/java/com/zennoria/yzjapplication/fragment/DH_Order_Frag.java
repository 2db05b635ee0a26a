package com.zennoria.yzjapplication.fragment;

import android.support.v4.app.Fragment;

import com.zennoria.yzjapplication.bean.Meua_Bean;

import java.util.List;

/**
 * A page of the order list; it reports its list's tab titles through Meua_Num_CallBack.
 */
public class DH_Order_Frag extends Fragment {
    private Meua_Num_CallBack callBack;

    public void setMeua_num_callBack(Meua_Num_CallBack callBack) {
        this.callBack = callBack;
    }

    public interface Meua_Num_CallBack {
        void set_meua_num(List<Meua_Bean> meua_beans);
    }
}
