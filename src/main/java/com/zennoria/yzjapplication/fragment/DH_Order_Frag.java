package com.zennoria.yzjapplication.fragment;

import com.zennoria.yzjapplication.bean.Meua_Bean;

import java.util.List;

/**
 * A page of the dh order list; it reports its list's tab titles through Meua_Num_CallBack.
 */
public class DH_Order_Frag extends Order_List_Fragment {
    private Meua_Num_CallBack callBack;

    public void setMeua_num_callBack(Meua_Num_CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected String list_name() {
        return "dh";
    }

    @Override
    protected void set_meua(List<Meua_Bean> meua_beans) {
        if (callBack != null) {
            callBack.set_meua_num(meua_beans);
        }
    }

    public interface Meua_Num_CallBack {
        void set_meua_num(List<Meua_Bean> meua_beans);
    }
}
