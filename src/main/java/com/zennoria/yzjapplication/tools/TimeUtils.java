package com.zennoria.yzjapplication.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date text helpers.
 */
public class TimeUtils {

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's time zone to epoch milliseconds. Returns 0 for
     * null or unreadable text.
     */
    public static long Date2ms(String date) {
        if (date == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
