package com.melvetro.unisdk.mirco;

import static org.robolectric.Shadows.shadowOf;

import com.melvetro.unisdk.Sdk;
import com.melvetro.uniserver.UniServer;
import com.ralnorix.jz.platform.BeeSdkBaseTransit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The start command (README): runs the app under Robolectric, its host, against the Uni server
 * stand-in, and plays the page's part by calling the bridge as the page's script would. Kept out
 * of the test suite; run it with -Dtest=AppRun.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    private static void show(String what) {
        System.out.println("[app] " + what);
    }

    /** Plays one page call and prints the UniSDK callback the page then gets. */
    private static void page(X5WebView page, String fn, Runnable call) {
        call.run();
        // Waits on the prefix without the quote, and unlike BridgeTest.callback it leaves the last
        // URL in place. So each fn is waited for only once in this run; a second wait on the same
        // fn would pass at once on the old URL.
        Sdk.await(() -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:UniSDK." + fn + "("));
        show("page got " + shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void run() throws Exception {
        UniServer server = Sdk.server();
        String url = "https://cdn.sample-games.example/unisdk/webpage/";
        show("TestActivity: typing " + url + " and pressing Go");
        MainActivity main = BridgeTest.start(url);
        X5WebView page = BridgeTest.page(main);
        JavaScriptInterfaceImpl bridge = BridgeTest.bridge(main);
        show("MainActivity loaded " + shadowOf(page).getLastLoadedUrl());
        show("bridge added to the page as " + MainActivity.BRIDGE_NAME + ": " + bridge.getClass().getName());

        page(page, "initCallback", bridge::init);
        // The account has to be signed in before the bridge's login, which answers for the account
        // signed in here.
        BeeSdkBaseTransit.getInstance().signIn("player-1");
        page(page, "loginCallback", bridge::login);
        String role = "{\"accountId\":\"player-1\",\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":5,\"serverId\":\"s1\",\"serverName\":\"Server 1\"}";
        page(page, "payCallback", () -> bridge.pay("{\"amount\":6,\"productId\":\"p1\",\"productName\":\"Gem\","
                + "\"productDesc\":\"A gem\",\"pointName\":\"pt\",\"orderTitle\":\"Gem\",\"customData\":\"cd\"}", role));
        // These three calls give the page no callback. The run therefore waits on the server's
        // forms for createRole and enterGame before printing what it got.
        bridge.enterGame(role);
        bridge.createRole(role);
        bridge.levelUp(role);
        Sdk.await(() -> server.received("createRole").size() == 1 && server.received("enterGame").size() == 1);
        for (String f : new String[] {"check", "order", "enterGame", "createRole"}) {
            for (Map<String, String> form : server.received(f)) show("server got " + f + " " + form);
        }
        show("getChannelId() = " + bridge.getChannelId() + ", getDeviceId() = " + bridge.getDeviceId());
        page(page, "logoutCallback", () -> bridge.logout(role));
    }
}
