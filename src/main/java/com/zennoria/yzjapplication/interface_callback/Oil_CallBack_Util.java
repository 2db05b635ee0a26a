package com.zennoria.yzjapplication.interface_callback;

import com.zennoria.yzjapplication.bean.Gas_Bean;

/**
 * Hands a tapped gas station to whichever screen registered itself. With none registered the
 * tap is dropped.
 */
public class Oil_CallBack_Util {

    private static Oil_CallBack callBack;

    public static void setOil_CallBack(Oil_CallBack cb) {
        callBack = cb;
    }

    public static void oil_detail_go(Gas_Bean.DataBean data) {
        if (callBack != null) {
            callBack.oil_detail_go(data);
        }
    }

    public interface Oil_CallBack {
        void oil_detail_go(Gas_Bean.DataBean data);
    }
}
