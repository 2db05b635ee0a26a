/*
 * Models menu options; the outer class only scopes DataBean, whose fields are Strings read through
 * getters.
 */
package com.zennoria.yzjapplication.bean;

/**
 * Coupon utype options of the menu.
 */
public class Utypeoption_Bean {
    public static class DataBean {
        private String utype;
        private String text;
        /**
         * font_color is raw text, so it needs parsing before it can be used as a color value.
         */
        private String font_color;
        private String pic;
        private String sel_pic;

        public String getUtype() {
            return utype;
        }

        public String getText() {
            return text;
        }

        public String getFont_color() {
            return font_color;
        }

        public String getPic() {
            return pic;
        }

        public String getSel_pic() {
            return sel_pic;
        }
    }
}
