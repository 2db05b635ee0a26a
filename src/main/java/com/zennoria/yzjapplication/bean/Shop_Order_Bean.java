/*
 * Models one page of shop orders: getData() gives DataBeanX, whose own getData() gives the order
 * list and getMeua() the tab titles, each order carrying its goods in getDetail(). Every field is
 * read only through getters and is null until filled, so callers check each level before going
 * deeper.
 */
package com.zennoria.yzjapplication.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Shop orders: the orders of a list page and the titles of the list's tabs.
 */
public class Shop_Order_Bean {
    /**
     * Outer wrapper; reaching an order takes getData().getData(), and both steps can return null.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        /**
         * Tab titles as Meua_Bean entries, each exposing only its text.
         */
        private List<Meua_Bean> meua;

        public List<DataBean> getData() {
            return data;
        }

        public List<Meua_Bean> getMeua() {
            return meua;
        }

        /**
         * Serializable, so a whole order can be handed to another screen as an Intent extra;
         * DataBeanX, which wraps the list, is not Serializable.
         */
        public static class DataBean implements Serializable {
            private String order_sn;
            /**
             * Status, gtype and is_comment are Strings, so callers branch on their text.
             */
            private String order_status;
            private String gtype;
            private String is_comment;
            private String create_time;
            private String pay_time;
            private String shipping_user;
            private String shipping_phone;
            private String address;
            /**
             * All money fields are unparsed text; totals or differences need parsing before any
             * arithmetic.
             */
            private String order_money;
            private String payment_money;
            private String district_money;
            private String shipping_money;
            private String pay_content;
            private String act_sn;
            private String act_end_time;
            /**
             * Serialising the order also writes these entries, so DetailBean must be Serializable
             * as well.
             */
            private List<DetailBean> detail;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getGtype() {
                return gtype;
            }

            public String getIs_comment() {
                return is_comment;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getPay_time() {
                return pay_time;
            }

            public String getShipping_user() {
                return shipping_user;
            }

            public String getShipping_phone() {
                return shipping_phone;
            }

            public String getAddress() {
                return address;
            }

            public String getOrder_money() {
                return order_money;
            }

            public String getPayment_money() {
                return payment_money;
            }

            public String getDistrict_money() {
                return district_money;
            }

            public String getShipping_money() {
                return shipping_money;
            }

            public String getPay_content() {
                return pay_content;
            }

            public String getAct_sn() {
                return act_sn;
            }

            public String getAct_end_time() {
                return act_end_time;
            }

            public List<DetailBean> getDetail() {
                return detail;
            }

            /**
             * One goods line of the order, with full and short titles.
             */
            public static class DetailBean implements Serializable {
                private String goods_id;
                private String goods_title;
                private String short_title;
                /**
                 * The goods' pictures, one String each; check for null or empty before taking the
                 * first.
                 */
                private List<String> goods_pic;

                public String getGoods_id() {
                    return goods_id;
                }

                public String getGoods_title() {
                    return goods_title;
                }

                public String getShort_title() {
                    return short_title;
                }

                public List<String> getGoods_pic() {
                    return goods_pic;
                }
            }
        }
    }
}
