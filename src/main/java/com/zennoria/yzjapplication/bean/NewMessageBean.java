/*
 * Models messages, nested as DataBeanX and DataBean; only DataBean holds fields, all Strings read
 * through getters.
 */
package com.zennoria.yzjapplication.bean;

/**
 * Messages.
 */
public class NewMessageBean {
    public static class DataBeanX {
        public static class DataBean {
            private String logo;
            private String title;
            private String content;
            private String createtime;
            private String referrer;
            /**
             * Kept as plain text; nothing here checks that it is a loadable address.
             */
            private String url;
            /**
             * The read flag is a String, so callers compare its text instead of testing a boolean;
             * createtime is also unparsed text.
             */
            private String is_read;

            public String getLogo() {
                return logo;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getReferrer() {
                return referrer;
            }

            public String getUrl() {
                return url;
            }

            public String getIs_read() {
                return is_read;
            }
        }
    }
}
