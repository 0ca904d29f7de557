/*
 * Stand-in for the Bee SDK (a sign-in and billing service, not rebuilt). It answers through the
 * listeners the project hands it: init succeeds, login signs in the account a test or the run
 * hands to signIn (and fails with none), logout ends that session, the real-name window answers
 * realNameResult, and billing answers unpaid unless a test's own call to setPays(true) says pay.
 */
package com.ralnorix.jz.platform;

import android.app.Activity;

import com.ralnorix.jz.listeners.BeeInitListener;
import com.ralnorix.jz.listeners.BeeLoginListener;
import com.ralnorix.jz.listeners.BeeLogoutListener;
import com.ralnorix.jz.listeners.BeePayListener;
import com.ralnorix.jz.listeners.BeeRealNameListener;

import org.json.JSONException;
import org.json.JSONObject;

public class BeeSdkBaseTransit {
    private static BeeSdkBaseTransit instance;
    private BeeLogoutListener logoutListener;
    private String account;
    private String signedIn;
    private boolean pays;
    public BeePlatformData platformData;
    public BeeOrderInfo lastOrder;
    public int realNameResult = 0;
    public int realNameShown;
    public double heightRate;

    public static BeeSdkBaseTransit getInstance() {
        if (instance == null) instance = new BeeSdkBaseTransit();
        return instance;
    }

    /** The account the next login signs in. */
    public void signIn(String uid) {
        account = uid;
    }

    public void setPays(boolean pays) {
        this.pays = pays;
    }

    public void init(Activity activity, BeeInitListener initListener, BeeLogoutListener logoutListener, BeePlatformData data) {
        this.logoutListener = logoutListener;
        platformData = data;
        initListener.onInitFinished(0, "init success");
    }

    public void login(Activity activity, BeeLoginListener listener) {
        if (account == null) {
            listener.onLoginFinished(1, "login cancelled");
            return;
        }
        signedIn = account;
        try {
            listener.onLoginFinished(0, new JSONObject().put("sid", "sid-" + account).put("uid", account).toString());
        } catch (JSONException e) {
            listener.onLoginFinished(1, e.toString());
        }
    }

    public void logout(Activity activity) {
        if (signedIn == null) {
            logoutListener.onLogoutFinished(1, "not logged in");
            return;
        }
        signedIn = null;
        logoutListener.onLogoutFinished(0, "logout success");
    }

    public void pay(Activity activity, BeeOrderInfo order, BeePayListener listener) {
        lastOrder = order;
        listener.onGetOrderSuccess(0, order.getOrderId());
        listener.onPayFinished(pays ? 0 : 1, pays ? "paid" : "not paid");
    }

    public void showRealNameAuth(BeeRealNameListener listener) {
        realNameShown++;
        if (listener != null) listener.onRealNameFinished(realNameResult, realNameResult == 0 ? "verified" : "cancelled");
    }

    public void setHeightRate(double rate) {
        heightRate = rate;
    }
}
