package com.zennoria.yzjapplication.bean;

/**
 * One tab title of an order list, with its order count.
 */
public class Meua_Bean {
    private String text;

    public String getText() {
        return text;
    }
}
