/*
 * Models card orders; the outer class only scopes DataBean.
 */
package com.zennoria.yzjapplication.bean;

/**
 * Card orders.
 */
public class Order_Card_Bean {
    public static class DataBean {
        private String order_no;
        private String goods_name;
        /**
         * price, effective_time and status are Strings, so any arithmetic, date handling or status
         * branching must parse or compare text first.
         */
        private String price;
        private String effective_time;
        private String status;

        public String getOrder_no() {
            return order_no;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getPrice() {
            return price;
        }

        public String getEffective_time() {
            return effective_time;
        }

        public String getStatus() {
            return status;
        }
    }
}
