/*
 * Opens one screen against a ServerStub so a person can look at it. The screen property picks the
 * contact editor, a detail screen reached by tapping a row in the sale list, or by default the
 * order list with an optional list extra and start index. After letting the replies settle, it
 * prints each visible text, using the hint when a field is empty. It then draws the window into a
 * bitmap and writes it as a PNG named after the screen.
 */
package com.zennoria.yzjapplication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zennoria.yzjapplication.activity.DH_OrderListActivity;
import com.zennoria.yzjapplication.activity.Edit_User_Activity;
import com.zennoria.yzjapplication.self_show.show_activity.Order_Detail_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubs.ServerStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the server stand-in from stubs/ and opens one screen of the app under Robolectric,
 * then prints the texts it shows and saves a picture of it. Not part of the test run; see README.
 * -Dscreen=list (default, with -Dlist=isShop|isSale and -Dindex=N), edit, or detail -Dorder=S1002.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // Started by hand because this class has no T.Served base; T.serve also points
        // Api.base_url at the server.
        ServerStub server = T.serve();
        System.out.println("server stand-in at " + server.url());
        String screen = System.getProperty("screen", "list");
        // The detail and list branches share this one intent; putExtra changes it and returns the
        // same object.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), DH_OrderListActivity.class);
        Activity a;
        if (screen.equals("edit")) {
            a = T.start(Edit_User_Activity.class);
        } else if (screen.equals("detail")) {
            // As a user would: the sale list, then a tap on the order.
            DH_OrderListActivity orders = T.start(DH_OrderListActivity.class, list.putExtra("isSale", true));
            settle();
            ViewPager vp = orders.findViewById(R.id.view_pager_three);
            // Reads page 0 directly rather than the current page.
            ListView lv = (ListView) ((FragmentPagerAdapter) vp.getAdapter()).getItem(0).getView();
            String sn = System.getProperty("order", "S1002");
            // Each row is built fresh and compared by order number; a matching row is clicked with
            // its index as both position and id.
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                View row = lv.getAdapter().getView(i, null, lv);
                if (((TextView) row.findViewById(R.id.tx_order_sn)).getText().toString().equals(sn)) {
                    lv.performItemClick(row, i, i);
                }
            }
            // The list only records the start for a result, so the detail screen is launched from
            // that intent.
            a = T.start(Order_Detail_Activity.class, shadowOf(orders).getNextStartedActivityForResult().intent);
        } else {
            String which = System.getProperty("list", "");
            if (!which.isEmpty()) {
                list.putExtra(which, true);
            }
            // Integer.getInteger reads -Dindex, with 0 when it is not set, and passes it as the
            // index extra.
            a = T.start(DH_OrderListActivity.class, list.putExtra("index", Integer.getInteger("index", 0)));
        }
        settle();
        View root = a.getWindow().getDecorView();
        System.out.println("== " + a.getClass().getSimpleName());
        print(root);
        // The bitmap takes the decor view's laid-out size under the configured qualifiers; native
        // graphics mode lets draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Named after the screen property, so -Dscreen=edit writes target/edit.png, resolved
        // against the working directory.
        File png = new File("target/" + screen + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png);
        server.stop();
    }

    /** Lets the pages ask the server and show the replies. */
    private static void settle() throws InterruptedException {
        // 75 rounds of 20 ms give the replies about 1.5 s to arrive, and each round runs what has
        // reached the main looper so far.
        for (int i = 0; i < 75; i++) {
            Thread.sleep(20);
            T.idle();
        }
    }

    private static void print(View v) {
        // Skips views that are not shown or are wholly clipped, along with all of their children.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            // Falls back to the hint when the text is empty, so blank input fields still print
            // what they ask for.
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        // Walks the children depth first in child order, so texts print in layout order.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
