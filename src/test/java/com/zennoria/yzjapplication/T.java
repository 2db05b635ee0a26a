package com.zennoria.yzjapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The tests' shared helper. */
public class T {
    public static <A extends Activity> A start(Class<A> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    public static <A extends Activity> A start(Class<A> c) {
        return start(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The activity the app started last, or null. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
