package com.zennoria.yzjapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.zennoria.yzjapplication.bean.Shop_Order_Bean;
import com.zennoria.yzjapplication.net_http.Api;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.ServerStub;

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

    /** Runs the main looper's tasks, delayed ones included, up to ms from now. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A fresh server stand-in, with the app pointed at it. */
    public static ServerStub serve() throws IOException {
        ServerStub server = ServerStub.start();
        Api.base_url = server.url();
        return server;
    }

    /** Runs the main looper until done holds (replies arrive on it), for at most 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** The stand-in's order, as the order list hands it to the detail screen. */
    public static Shop_Order_Bean.DataBeanX.DataBean order(ServerStub server, String sn) {
        return new Gson().fromJson(server.order(sn), Shop_Order_Bean.DataBeanX.DataBean.class);
    }

    /** Base of the tests that run against a fresh server stand-in each. */
    public abstract static class Served {
        protected ServerStub server;

        @Before
        public void serve() throws IOException {
            server = T.serve();
        }

        @After
        public void stop() {
            server.stop();
        }
    }
}
