/*
 * Stand-in for the Kuaishou attribution SDK (an ad-attribution service, not rebuilt): it records
 * each call it is told, as "name:args", in events, so a test can see what the project reported.
 */
package com.kwai.monitor.log;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class TurboAgent {
    /**
     * Unlike the Kuaishou SDK, which reports calls, this stub only lists them.
     */
    public static final List<String> events = new ArrayList<>();

    public static void init(TurboConfig config) {
        events.add("init:" + config.appId + "," + config.appName + "," + config.appChannel);
    }

    public static void onAppActive() {
        events.add("appActive");
    }

    public static void onRegister() {
        events.add("register");
    }

    public static void onGameCreateRole(String roleName) {
        events.add("createRole:" + roleName);
    }

    public static void onGameUpgradeRole(int level) {
        events.add("upgradeRole:" + level);
    }

    public static void onOrderSubmit(float amount) {
        events.add("orderSubmit:" + amount);
    }

    public static void onPay(float amount) {
        events.add("pay:" + amount);
    }

    public static void onPageResume(Activity activity) {
        events.add("pageResume:" + activity.getClass().getSimpleName());
    }

    public static void onPagePause(Activity activity) {
        events.add("pagePause:" + activity.getClass().getSimpleName());
    }
}
