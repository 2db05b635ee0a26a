/*
 * Models gas stations; the outer class only scopes DataBean, and every station field is a String
 * read through a getter.
 */
package com.zennoria.yzjapplication.bean;

import java.io.Serializable;

/**
 * Gas stations.
 */
public class Gas_Bean {
    /**
     * Serializable, so a station can be passed to another screen as an Intent extra.
     */
    public static class DataBean implements Serializable {
        private String gasid;
        private String gasname;
        private String gassmalllogo;
        private String gasaddress;
        /**
         * Prices, reduce and distance arrive as text, so comparing or sorting stations needs them
         * parsed first; a missing one is null.
         */
        private String oilvipprice;
        private String oilofficialprice;
        private String reduce;
        private String distance;
        private String gasinvoice;
        private String gasfrom;

        public String getGasid() {
            return gasid;
        }

        public String getGasname() {
            return gasname;
        }

        public String getGassmalllogo() {
            return gassmalllogo;
        }

        public String getGasaddress() {
            return gasaddress;
        }

        public String getOilvipprice() {
            return oilvipprice;
        }

        public String getOilofficialprice() {
            return oilofficialprice;
        }

        public String getReduce() {
            return reduce;
        }

        public String getDistance() {
            return distance;
        }

        public String getGasinvoice() {
            return gasinvoice;
        }

        public String getGasfrom() {
            return gasfrom;
        }
    }
}
