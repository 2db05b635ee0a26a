package com.zennoria.yzjapplication.bean;

/**
 * The signed-in user's settings, one for the whole app.
 */
public class UserConfig {
    private static final UserConfig config = new UserConfig();
    public String app_id;

    public static UserConfig instance() {
        return config;
    }
}
