/*
 * Models an order's shipping record: getData() gives the carrier name, tracking number and a list
 * of time-and-text states.
 */
package com.zennoria.yzjapplication.bean;

import java.util.List;

/**
 * The shipping record of an order.
 */
public class WuLiu_Bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String shipping_sn;
        private String shipping_com_name;
        /**
         * Express_Dialog takes this list and shows each non-null state as its time above its text;
         * null here shows no states.
         */
        private List<ShippingStateBean> shipping_state;

        public String getShipping_sn() {
            return shipping_sn;
        }

        public String getShipping_com_name() {
            return shipping_com_name;
        }

        public List<ShippingStateBean> getShipping_state() {
            return shipping_state;
        }

        public static class ShippingStateBean {
            /**
             * time is unparsed text, shown as it arrives.
             */
            private String time;
            private String text;

            public String getTime() {
                return time;
            }

            public String getText() {
                return text;
            }
        }
    }
}
