/*
 * Stand-in for the Reyun attribution SDK (an ad-attribution service, not rebuilt): it records
 * each call it is told, as "name:args", in events, so a test can see what the project reported.
 */
package com.reyun.tracking.sdk;

import android.app.Application;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class Tracking {
    public static final List<String> events = new ArrayList<>();
    private static String deviceId;

    public static void initWithKeyAndChannelId(Application application, String appKey, String channelId) {
        deviceId = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        events.add("init:" + appKey + "," + channelId);
    }

    public static void setDebugMode(boolean debug) {
        events.add("debug:" + debug);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        events.add("login:" + accountId);
    }

    public static void setRegisterWithAccountID(String accountId) {
        events.add("register:" + accountId);
    }

    public static void setOrder(String orderId, String currency, float amount) {
        events.add("order:" + orderId + "," + currency + "," + amount);
    }

    public static void exitSdk() {
        events.add("exit");
    }

    /** The Android id of the application handed to init. */
    public static String getDeviceId() {
        return deviceId;
    }
}
