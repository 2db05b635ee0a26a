/*
 * STAND-IN for the app's server, which can't be had here. A small HTTP server on the JDK's
 * com.sun.net.httpserver that the tests and the start run in-process on a free port of 127.0.0.1.
 * Its state lives in memory, loaded from stubs/server_data.json; every reply is computed from that
 * state and the request, as {"code", "msg", "data"}, for the actions the app posts:
 * agent/set, mallshop/share, mallshopping/order_list, shipping, sure, refund, cancel, comment, oil/h5.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerStub {
    private final HttpServer server;
    private final JsonObject state;
    /** Every request received, as "module/action". */
    public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Starts a fresh server on a free local port with the data file's state. */
    private ServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String file = System.getProperty("stub.data", "stubs/server_data.json");
        String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        // Addresses in the data name this server as ${server}.
        state = new JsonParser().parse(text.replace("${server}", url())).getAsJsonObject();
        server.createContext("/", this::handle);
        server.start();
    }

    public static ServerStub start() throws IOException {
        return new ServerStub();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The order with that number, or null. */
    public synchronized JsonObject order(String sn) {
        for (JsonElement e : state.getAsJsonArray("orders")) {
            if (str(e.getAsJsonObject(), "order_sn").equals(sn)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The customer-service contacts saved through agent/set. */
    public synchronized JsonObject agent() {
        if (!state.has("agent")) {
            state.add("agent", new JsonObject());
        }
        return state.getAsJsonObject("agent");
    }

    private void handle(HttpExchange ex) throws IOException {
        // Only the app's posts are answered; the data's pictures and pages are not served.
        if (!"POST".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        Map<String, String> p = form(ex);
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        requests.add(path);
        JsonObject reply;
        synchronized (this) {
            reply = answer(path, p);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String path, Map<String, String> p) throws UnsupportedEncodingException {
        switch (path) {
            case "agent/set": {
                String type = p.getOrDefault("kf_type", "");
                String key = type.equals("qq") ? "qq_num" : type.equals("wx") ? "wx_num" : "kf_phone";
                String value = p.getOrDefault(key, "").trim();
                if (value.isEmpty()) {
                    return reply(201, "缺少客服号码", null);
                }
                agent().addProperty(key, value);
                return reply(200, "设置成功", null);
            }
            case "mallshop/share": {
                String id = p.getOrDefault("goods_id", "");
                if (!state.getAsJsonObject("goods").has(id)) {
                    return reply(404, "商品不存在", null);
                }
                String url = url() + "/share/" + URLEncoder.encode(id, "UTF-8") + "?gtype=" + URLEncoder.encode(p.getOrDefault("gtype", ""), "UTF-8");
                if (p.containsKey("app_id")) {
                    url += "&app_id=" + URLEncoder.encode(p.get("app_id"), "UTF-8");
                }
                JsonObject data = new JsonObject();
                data.addProperty("url", url);
                return reply(200, "ok", data);
            }
            case "mallshopping/order_list":
                return orderList(p.getOrDefault("list", ""), p.getOrDefault("index", "0"));
            case "mallshopping/shipping": {
                JsonObject o = order(p.getOrDefault("order_sn", ""));
                JsonObject ship = state.getAsJsonObject("shipping");
                if (o == null || !ship.has(str(o, "order_sn")) || !Arrays.asList("2", "3").contains(str(o, "order_status"))) {
                    return reply(201, "暂无物流信息", null);
                }
                return reply(200, "ok", ship.get(str(o, "order_sn")));
            }
            case "mallshopping/sure":
                return move(p, Arrays.asList("2"), "3", "已确认收货");
            case "mallshopping/refund":
                return move(p, Arrays.asList("2"), "1", "已申请退款");
            case "mallshopping/cancel":
                return move(p, Arrays.asList("0", "6", "7"), "5", "订单已取消");
            case "mallshopping/comment": {
                JsonObject o = order(p.getOrDefault("order_sn", ""));
                String content = p.getOrDefault("content", "");
                if (o == null) {
                    return reply(404, "订单不存在", null);
                }
                if (!str(o, "order_status").equals("3") || !str(o, "is_comment").equals("0") || content.trim().isEmpty()) {
                    return reply(201, "该订单不能评价", null);
                }
                o.addProperty("is_comment", "1");
                o.addProperty("comment", content);
                return reply(200, "评价成功", null);
            }
            case "oil/h5": {
                String id = p.getOrDefault("gasId", "");
                JsonObject station = state.getAsJsonObject("stations").getAsJsonObject(id);
                if (station == null) {
                    return reply(404, "油站不存在", null);
                }
                JsonArray equities = state.getAsJsonObject("user").getAsJsonArray("equities");
                if (!equities.contains(station.get("equity"))) {
                    return reply(265, "请先开通" + str(station, "gasname") + "所需的加油权益", null);
                }
                String url = url() + "/oil/page?gasId=" + URLEncoder.encode(id, "UTF-8") + "&gunNo="
                        + URLEncoder.encode(p.getOrDefault("gunNo", ""), "UTF-8") + "&mtype=" + URLEncoder.encode(p.getOrDefault("mtype", ""), "UTF-8");
                return reply(200, "ok", new com.google.gson.JsonPrimitive(url));
            }
            default:
                return reply(404, "未知接口 " + path, null);
        }
    }

    /** Moves an order from one of the allowed statuses to the new one. */
    private JsonObject move(Map<String, String> p, List<String> from, String to, String done) {
        JsonObject o = order(p.getOrDefault("order_sn", ""));
        if (o == null) {
            return reply(404, "订单不存在", null);
        }
        if (!from.contains(str(o, "order_status"))) {
            return reply(201, "订单当前状态不能进行该操作", null);
        }
        o.addProperty("order_status", to);
        return reply(200, "ok", new com.google.gson.JsonPrimitive(done));
    }

    /** The orders of one tab of a list, with every tab's title and count. */
    private JsonObject orderList(String list, String index) {
        JsonArray tabs = state.getAsJsonObject("tabs").getAsJsonArray(list);
        int i;
        try {
            i = Integer.parseInt(index);
        } catch (NumberFormatException e) {
            i = -1;
        }
        if (tabs == null || i < 0 || i >= tabs.size()) {
            return reply(404, "没有该列表", null);
        }
        JsonArray meua = new JsonArray();
        JsonArray orders = new JsonArray();
        for (int t = 0; t < tabs.size(); t++) {
            JsonObject tab = tabs.get(t).getAsJsonObject();
            JsonArray status = tab.getAsJsonArray("status");
            int count = 0;
            for (JsonElement e : state.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "list").equals(list) && (status.size() == 0 || status.contains(o.get("order_status")))) {
                    count++;
                    if (t == i) {
                        orders.add(o);
                    }
                }
            }
            JsonObject m = new JsonObject();
            m.addProperty("text", str(tab, "title") + "(" + count + ")");
            meua.add(m);
        }
        JsonObject data = new JsonObject();
        data.add("data", orders);
        data.add("meua", meua);
        return reply(200, "ok", data);
    }

    private static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        if (data != null) {
            r.add("data", data);
        }
        return r;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
        }
        Map<String, String> map = new HashMap<>();
        for (String pair : buf.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }
}
