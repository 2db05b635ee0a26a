/*
 * Sends a form POST to the app's server on OkHttp's background threads, then hands the result to a
 * Callback on the main thread. A 2xx reply goes to onResponse with the body text. A network
 * failure, a body that cannot be read, or any other status goes to onError.
 */
package com.zennoria.yzjapplication.net_http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts a form to the app's server and hands the reply to the callback on the main thread.
 */
public class Http_Request {
    /**
     * One client serves every request, so all calls share its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so every callback runs on the UI thread and may touch views.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Returns at once. The reply arrives later through cb, and a failure never throws here.
     */
    public static void post_Data(String module, String action, HashMap<String, String> params, final Callback cb) {
        FormBody.Builder form = new FormBody.Builder();
        // Each map entry becomes one form field. A HashMap gives no fixed field order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        // For example, module "mallshopping" and action "order_list" post to Api.base_url +
        // "/mallshopping/order_list".
        Request request = new Request.Builder()
                .url(Api.base_url + "/" + module + "/" + action)
                .post(form.build())
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // The failure is moved to the main thread, and its id is 0 so it can be told apart
                // from an HTTP status.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        cb.onError(call, e, 0);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                // The status is read before the response is closed.
                final int code = response.code();
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    // A body that cannot be read is reported as a network failure, with id 0, and
                    // nothing is passed to onResponse.
                    onFailure(call, e);
                    return;
                } finally {
                    // The response is closed on both paths, after the body text has been fully
                    // read or has failed.
                    response.close();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // For example, 404 calls onError with IOException("HTTP 404") and id 404.
                        // A 204 reply calls onResponse with its body, which may be empty.
                        if (code >= 200 && code < 300) {
                            cb.onResponse(body);
                        } else {
                            cb.onError(call, new IOException("HTTP " + code), code);
                        }
                    }
                });
            }
        });
    }

    /**
     * id in onError is the HTTP status, or 0 when no usable reply came back.
     */
    public static abstract class Callback {
        public abstract void onError(Call call, Exception e, int id);

        public abstract void onResponse(String res);
    }
}
