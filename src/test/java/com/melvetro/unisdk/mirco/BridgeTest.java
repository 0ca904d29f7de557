/*
 * Drives the app as an H5 page would, with no real page. start types a URL into TestActivity,
 * presses Go and builds MainActivity from the intent that click queues, and page and bridge pull
 * out its WebView and the object registered under MainActivity.BRIDGE_NAME. Each test calls that
 * bridge directly in place of page script. Answers come back as javascript: URLs loaded into the
 * WebView, which callback waits for and parses. AppRun reuses start, page and bridge as well.
 */
package com.melvetro.unisdk.mirco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.melvetro.unisdk.Sdk;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.micro.R;
import com.melvetro.uniserver.UniServer;
import com.ralnorix.deviceid.DeviceID;
import com.ralnorix.jz.platform.BeeSdkBaseTransit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

/** The H5 page drives the SDK through MainActivity's JavaScript bridge, started from TestActivity. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    /** Starts the app as a player does: TestActivity, a page URL, Go. */
    static MainActivity start(String url) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the URL field is filled.
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        ((EditText) test.findViewById(R.id.editUrl)).setText(url);
        test.findViewById(R.id.btnGo).performClick();
        // The click only queues an intent on the shadow, and MainActivity does not run until it is
        // built here from that intent, which carries the URL as its data.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(test).getNextStartedActivity()).setup().get();
    }

    static X5WebView page(MainActivity main) {
        return main.findViewById(R.id.webView);
    }

    static JavaScriptInterfaceImpl bridge(MainActivity main) {
        // This is the object MainActivity added to the WebView under BRIDGE_NAME, so tests call
        // the same instance a page script would.
        return (JavaScriptInterfaceImpl) shadowOf(page(main)).getJavascriptInterface(MainActivity.BRIDGE_NAME);
    }

    /** Waits for the page to be called back through UniSDK.fn and returns what it was handed. */
    static JSONObject callback(X5WebView page, String fn) throws Exception {
        // Callbacks are expected as javascript:UniSDK.fn('json'), and the opening quote is part of
        // the prefix so the JSON starts right after it.
        String prefix = "javascript:UniSDK." + fn + "('";
        Sdk.await(() -> shadowOf(page).getLastLoadedUrl().startsWith(prefix));
        String url = shadowOf(page).getLastLoadedUrl();
        // Blanking the page drops the stale URL. Without it, a second wait for the same fn, such
        // as the two payCallback checks below, would match the old call at once.
        page.loadUrl("about:blank");
        // Strips the prefix and the last two characters, the quote and the parenthesis:
        // javascript:UniSDK.initCallback('{"code":0}') gives {"code":0}.
        return new JSONObject(url.substring(prefix.length(), url.length() - 2));
    }

    @Test
    public void thePageInitsLogsInAndPays() throws Exception {
        // The server is kept so the order forms it received can be read after the pay calls.
        UniServer server = Sdk.server();
        MainActivity main = start("http://127.0.0.1:1/game/");
        X5WebView page = page(main);
        // MainActivity loads the URL it was started with straight away, before any bridge call.
        assertEquals("http://127.0.0.1:1/game/", shadowOf(page).getLastLoadedUrl());
        JavaScriptInterfaceImpl bridge = bridge(main);

        bridge.init();
        JSONObject init = callback(page, "initCallback");
        assertEquals("Bee Init Success", init.getString("msg"));
        assertEquals(0, init.getInt("code"));

        // The Bee account is chosen before login. The login msg is itself a JSON string whose
        // uni_user_id is the account id with a uni- prefix, so h5-a gives uni-h5-a.
        BeeSdkBaseTransit.getInstance().signIn("h5-a");
        bridge.login();
        JSONObject login = callback(page, "loginCallback");
        assertEquals(0, login.getInt("code"));
        assertEquals("uni-h5-a", new JSONObject(login.getString("msg")).getString("uni_user_id"));

        // The pay JSON's camelCase keys reach the server's order form as snake_case fields
        // (productId as product_id, customData as custom_data), and the role's roleId and serverId
        // arrive as game_role_id and server_id; the page is still answered with code -1009.
        bridge.pay("{\"amount\":6,\"productId\":\"p1\",\"productName\":\"Gem\",\"productDesc\":\"A gem\","
                + "\"pointName\":\"pt\",\"orderTitle\":\"title\",\"customData\":\"cd\"}", "{\"roleId\":\"r1\",\"serverId\":\"s1\"}");
        assertEquals(-1009, callback(page, "payCallback").getInt("code"));
        List<Map<String, String>> orders = server.received("order");
        // The newest order form is the last one in the list.
        Map<String, String> order = orders.get(orders.size() - 1);
        assertEquals("6", order.get("amount"));
        assertEquals("p1", order.get("product_id"));
        assertEquals("Gem", order.get("product_name"));
        assertEquals("cd", order.get("custom_data"));
        assertEquals("r1", order.get("game_role_id"));
        assertEquals("s1", order.get("server_id"));

        // A pay with most product fields and the whole role left out still answers -1009, but the
        // test expects the order count to stay at its size after the first pay, so no further
        // order form.
        bridge.pay("{\"amount\":6,\"productId\":\"p1\"}", "{}");
        assertEquals(-1009, callback(page, "payCallback").getInt("code"));
        assertEquals(orders.size(), server.received("order").size());

        // Setting loginRefusal on that server account makes the next login of h5-young answer
        // -1012 and show the refusal text as a toast.
        server.account("h5-young").loginRefusal = "age18_fail";
        BeeSdkBaseTransit.getInstance().signIn("h5-young");
        bridge.login();
        assertEquals(-1012, callback(page, "loginCallback").getInt("code"));
        assertEquals("未成年，每日22时至次日8禁止登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePagesSmallCalls() throws Exception {
        Sdk.server();
        MainActivity main = start("http://127.0.0.1:1/game/");
        X5WebView page = page(main);
        JavaScriptInterfaceImpl bridge = bridge(main);
        bridge.init();
        callback(page, "initCallback");

        BeeSdkBaseTransit.getInstance().signIn("h5-b");
        bridge.login();
        callback(page, "loginCallback");
        bridge.logout("{}");
        // Only the msg of the logout answer is checked here, not its code.
        assertEquals("logout Success", callback(page, "logoutCallback").getString("msg"));

        assertEquals("2001", bridge.getChannelId());
        // DeviceID has to be initialised with the activity before it is read, and the bridge must
        // return that same value.
        DeviceID.getInstance().init(main);
        assertEquals(DeviceID.getInstance().readDeviceID(), bridge.getDeviceId());
        bridge.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // createNewFile returning true means page.js was not already there. After clearCache the
        // interceptor's cache directory must list no files at all.
        File cache = WebViewCacheInterceptorInst.getInstance().getCacheDir();
        assertTrue(new File(cache, "page.js").createNewFile());
        bridge.clearCache();
        assertEquals(0, cache.list().length);
    }

    @Test
    public void gameDataJsonTakesDefaultsAndBadJsonChangesNothing() throws Exception {
        Sdk.server();
        JavaScriptInterfaceImpl bridge = bridge(start("http://127.0.0.1:1/game/"));
        // Only accountId, roleName and an extra key are given. roleLevel and vip default to 1,
        // gender takes a default value, serverId becomes the empty string, and balance is kept as
        // text in the extra data, so 5 reads back as "5".
        bridge.parseGameData("{\"accountId\":\"acc\",\"roleName\":\"Hero\",\"balance\":5}");
        UniGameData gd = bridge.getGameData();
        assertEquals("acc", gd.getAccountId());
        assertEquals("Hero", gd.getRoleName());
        assertEquals("1", gd.getRoleLevel());
        assertEquals("1", gd.getData("vip"));
        assertEquals("男", gd.getData("gender"));
        assertEquals("5", gd.getData("balance"));
        assertEquals("", gd.getServerId());

        // Unparseable input is ignored, and the fields from the previous call stay as they were.
        bridge.parseGameData("not json");
        assertEquals("acc", bridge.getGameData().getAccountId());
        assertEquals("Hero", bridge.getGameData().getRoleName());
    }
}
