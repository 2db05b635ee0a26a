/*
 * Models the attributes of an exchange goods item, nested as DataBeanX, DataBean, Goods_Attr and
 * ChildBean; only Goods_Attr and ChildBean hold fields.
 */
package com.zennoria.yzjapplication.bean;

import java.util.List;

/**
 * Exchange goods; its attributes and their values.
 */
public class Exchange_Goods_Bean {
    public static class DataBeanX {
        public static class DataBean {
            public static class Goods_Attr {
                private String id;
                /**
                 * Each value of this attribute; Color_Meua_Adapter shows one grid cell per entry.
                 * Null when never filled.
                 */
                private List<ChildBean> children;

                public String getId() {
                    return id;
                }

                public List<ChildBean> getChildren() {
                    return children;
                }

                /**
                 * One attribute value; shopmoney and socre are Strings, and the adapter shows only
                 * its id.
                 */
                public static class ChildBean {
                    private String id;
                    private String shopmoney;
                    private String socre;
                    private String img;

                    public String getId() {
                        return id;
                    }

                    public String getShopmoney() {
                        return shopmoney;
                    }

                    public String getSocre() {
                        return socre;
                    }

                    public String getImg() {
                        return img;
                    }
                }
            }
        }
    }
}
