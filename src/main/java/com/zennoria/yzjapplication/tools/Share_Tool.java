package com.zennoria.yzjapplication.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Shares a link through Android's share chooser.
 */
public class Share_Tool {

    /**
     * Shares desc, url and the image address as text.
     */
    public static void showShare(Context context, String url, String imageUrl, String title, String desc) {
        share(context, title, desc + "\n" + url + "\n" + imageUrl);
    }

    /**
     * Shares desc and url as text.
     */
    public static void showShare_sale(Context context, String url, String title, String desc) {
        share(context, title, desc + "\n" + url);
    }

    private static void share(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, title);
        // Starting from a non-Activity context needs a new task.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
