/*
 * Wraps ContentBean; the outer class itself has no fields.
 */
package com.zennoria.yzjapplication.bean;

/**
 * Agent level rights.
 */
public class Agent_Level_Bean {
    /**
     * One entry with icon, desc and content text; isProfit is kept as a String, so callers compare
     * its text rather than test a boolean.
     */
    public static class ContentBean {
        private String icon;
        private String desc;
        private String content;
        private String isProfit;

        public String getIcon() {
            return icon;
        }

        public String getDesc() {
            return desc;
        }

        public String getContent() {
            return content;
        }

        public String getIsProfit() {
            return isProfit;
        }
    }
}
