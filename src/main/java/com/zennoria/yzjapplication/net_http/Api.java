package com.zennoria.yzjapplication.net_http;

/**
 * Values shared by the screens, and the address of the app's server.
 */
public class Api {
    /**
     * The server that Http_Request posts to; a request goes to base_url/module/action. The start or
     * a test points it at a server on this machine.
     */
    public static String base_url = "http://127.0.0.1:8080";
    /**
     * "2" locks the order list on the DH list.
     */
    public static String traderstore = "";
    /**
     * The coupon utype chosen in the menu, "" for none.
     */
    public static String sj_coupon_utype = "";
    /**
     * The word shown after a share commission.
     */
    public static String str_type = "";
}
