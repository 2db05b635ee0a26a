/*
 * Holds a named group of ads and its entries, read only through getters.
 */
package com.zennoria.yzjapplication.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A group of ads.
 */
public class AD_Bean_Sub {
    private String name;
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable, so one entry can be put in an Intent or Bundle as an extra; the group itself
     * is not.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
