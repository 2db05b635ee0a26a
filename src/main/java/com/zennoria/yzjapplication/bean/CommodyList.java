/*
 * Models one goods item of a product list; the outer class only scopes DataBean, whose fields have
 * no setters and are read through getters.
 */
package com.zennoria.yzjapplication.bean;

import java.io.Serializable;

/**
 * Goods of a product list.
 */
public class CommodyList {
    /**
     * Serializable, so an item can travel to another screen as an Intent extra.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String introduce;
        private String pic;
        /**
         * The only numeric field; it reads 0 when never filled, unlike the String fields, which
         * read null.
         */
        private int isTmall;
        /**
         * All price, sales and share fields are Strings, so any sum or comparison needs parsing
         * first, and an unfilled one is null.
         */
        private String price;
        private String org_Price;
        private String goods_price;
        private String _tlj_Price;
        private String quan_price;
        private String sales_num;
        private String share_com;
        private String agent_share_com;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getPic() {
            return pic;
        }

        public int getIsTmall() {
            return isTmall;
        }

        public String getPrice() {
            return price;
        }

        public String getOrg_Price() {
            return org_Price;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String get_tlj_Price() {
            return _tlj_Price;
        }

        public String getQuan_price() {
            return quan_price;
        }

        public String getSales_num() {
            return sales_num;
        }

        public String getShare_com() {
            return share_com;
        }

        public String getAgent_share_com() {
            return agent_share_com;
        }
    }
}
