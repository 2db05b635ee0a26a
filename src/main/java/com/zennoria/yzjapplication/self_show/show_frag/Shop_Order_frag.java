package com.zennoria.yzjapplication.self_show.show_frag;

import com.zennoria.yzjapplication.bean.Meua_Bean;
import com.zennoria.yzjapplication.fragment.Order_List_Fragment;

import java.util.List;

/**
 * A page of the sale order list; it reports its list's tab titles through Salf_Meua_Num_CallBack.
 */
public class Shop_Order_frag extends Order_List_Fragment {
    private Salf_Meua_Num_CallBack callBack;

    public void setSalf_Meua_num_callBack(Salf_Meua_Num_CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected String list_name() {
        return "sale";
    }

    @Override
    protected void set_meua(List<Meua_Bean> meua_beans) {
        if (callBack != null) {
            callBack.set_salf_meua_num(meua_beans);
        }
    }

    @Override
    protected boolean opens_detail() {
        return true;
    }

    public interface Salf_Meua_Num_CallBack {
        void set_salf_meua_num(List<Meua_Bean> meua_beans);
    }
}
