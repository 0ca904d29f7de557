/*
 * Stand-in for the Uni server (a game's server, not rebuilt), for tests and the start command:
 * an HTTP server on 127.0.0.1 and a free port that answers the endpoints the SDK posts to from
 * the posted form, in the JSON shapes the callers parse, and keeps every form it was sent.
 * Refusals come from what a test or the run registers for an account (account(uid)).
 */
package com.melvetro.uniserver;

import com.melvetro.unisdk.BuyingQuantity.ThreeReportManager;
import com.melvetro.unisdk.BuyingQuantity.UniBuyingQuantityReport;
import com.melvetro.unisdk.channel.beeimpl.BeeConstants;
import com.melvetro.unisdk.channel.beeimpl.BeeSdkWebHandler;
import com.melvetro.unisdk.utils.UniSdkStaticContent;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UniServer {

    /** What is registered for one channel account, and its play time today. */
    public static class Account {
        public int age = 18;
        public String loginRefusal;
        public String orderRefusal;
        public int remainAmount;
        public int limitSeconds = 5400;
        public String timeoutMsg = "age18_timeout";
        public int playedSeconds;
    }

    private final HttpServer server;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final List<Map<String, String>> received = new ArrayList<>();
    private int orders;
    public int realSwitch = 1;

    private UniServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server and points every server URL of the SDK at it. */
    public static UniServer start() throws IOException {
        UniServer s = new UniServer();
        String base = "http://127.0.0.1:" + s.server.getAddress().getPort() + "/json.php";
        UniSdkStaticContent.LOGIN_URL = base + "?_c=login&_f=check";
        UniSdkStaticContent.ORDER_URL = base + "?_c=pay&_f=order";
        UniSdkStaticContent.ONLINE_URL = base + "?_c=User&_f=rptOnline";
        BeeConstants.LOGIN_CHECK_URL = UniSdkStaticContent.LOGIN_URL;
        BeeConstants.PAY_ORDER_URL = UniSdkStaticContent.ORDER_URL;
        BeeSdkWebHandler.configUrl = base + "?_c=Cfg&_f=get";
        UniBuyingQuantityReport.ReportUrl = base;
        ThreeReportManager.reportUrl = base;
        return s;
    }

    public Account account(String uid) {
        return accounts.computeIfAbsent(uid, k -> new Account());
    }

    /** The forms posted to the endpoint named by its _f, oldest first. */
    public synchronized List<Map<String, String>> received(String f) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> form : received) {
            if (f.equals(form.get("_f"))) out.add(form);
        }
        return out;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), form);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
        synchronized (this) {
            received.add(form);
        }
        String body;
        try {
            body = answer(form).toString();
        } catch (JSONException e) {
            body = "{\"ret\":1,\"msg\":\"" + e.getMessage() + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private synchronized JSONObject answer(Map<String, String> form) throws JSONException {
        String f = String.valueOf(form.get("_f"));
        JSONObject data = new JSONObject();
        if (f.equals("get")) {
            return ok(data.put("real_switch", realSwitch));
        }
        if (f.equals("check")) {
            String uid = form.get("uid");
            Account account = account(uid);
            if (account.loginRefusal != null) return refuse(account.loginRefusal, null);
            String age = form.get("age");
            return ok(data.put("uni_user_id", "uni-" + uid).put("age", age == null ? account.age : Integer.parseInt(age)));
        }
        String uniUserId = form.get("uni_user_id");
        if (f.equals("order") || f.equals("rptOnline")) {
            if (uniUserId == null || !uniUserId.startsWith("uni-")) return refuse("not_login", null);
            Account account = account(uniUserId.substring(4));
            if (f.equals("order")) {
                if (account.orderRefusal != null) {
                    return refuse(account.orderRefusal, new JSONObject().put("remain_amount", account.remainAmount));
                }
                return ok(data.put("order_id", "order-" + (++orders)).put("amount", form.get("amount"))
                        .put("product_id", form.get("product_id")).put("product_name", form.get("product_name")));
            }
            account.playedSeconds += Integer.parseInt(form.get("addtime"));
            int remain = account.limitSeconds - account.playedSeconds;
            if (remain <= 0) return refuse(account.timeoutMsg, null);
            return ok(data.put("remain_time_today", remain));
        }
        return ok(data);
    }

    private static JSONObject ok(JSONObject data) throws JSONException {
        return new JSONObject().put("ret", 0).put("msg", "ok").put("data", data);
    }

    private static JSONObject refuse(String msg, JSONObject data) throws JSONException {
        JSONObject out = new JSONObject().put("ret", 1).put("msg", msg);
        return data == null ? out : out.put("data", data);
    }
}
