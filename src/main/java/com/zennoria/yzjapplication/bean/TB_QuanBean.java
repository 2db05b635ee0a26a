/*
 * Models coupon groups: DataBean scopes ListBeanX, a named group holding a list of HotBean
 * entries, and HotBean, each with a name and image.
 */
package com.zennoria.yzjapplication.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Coupon groups and their coupons.
 */
public class TB_QuanBean {
    public static class DataBean {
        public static class ListBeanX implements Serializable {
            private String name;
            private List<HotBean> list;

            public String getName() {
                return name;
            }

            public List<HotBean> getList() {
                return list;
            }
        }
        /**
         * Declared beside ListBeanX rather than inside it; both are Serializable, so a group
         * travels with its entries as an extra.
         */
        public static class HotBean implements Serializable {
            private String name;
            private String image;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
