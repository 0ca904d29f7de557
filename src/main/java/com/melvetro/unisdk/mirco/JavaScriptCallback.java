/*
 * Sends SDK results back to the page. The init, login, pay and logout results go by function name
 * through the injected Callback. The screen-state result skips the Callback and is pushed straight
 * into the WebView as a JavaScript call on the UniSDK object.
 */
package com.melvetro.unisdk.mirco;

import com.melvetro.unisdk.utils.UniSdkLog;

import org.json.JSONException;
import org.json.JSONObject;

public class JavaScriptCallback {
    private X5WebView mWebView;
    public Callback mCallback;
    private String SDKNAME = "UniSDK";

    public JavaScriptCallback(X5WebView webView, Callback callback) {
        mWebView = webView;
        mCallback = callback;
    }

    public void invoke(String fn, String msg, int code) {
        UniSdkLog.d("JavaScriptCallback", "invoke " + fn);
        mCallback.invoke(fn,msg,code);
    }

    /**
     * Builds a javascript: URL. For example, fn "screenStateCallback" with {"type":1} runs
     * UniSDK.screenStateCallback('{"type":1}') in the page.
     */
    public void invoke(String fn, JSONObject res) {
        mWebView.loadUrl("javascript:" + SDKNAME + "." + fn + "('" + res.toString() + "')");
    }

    public void initCallback(String msg, int code) {
        UniSdkLog.d("JavaScriptCallback", "invoke initCallback");
        invoke("initCallback", msg, code);
    }

    public void loginCallback(String msg, int code) {
        invoke("loginCallback", msg, code);
    }

    public void payCallback(String msg, int code) {
        invoke("payCallback", msg, code);
    }

    public void logoutCallback(String msg, int code) {
        invoke("logoutCallback", msg, code);
    }

    /**
     * The state is wrapped as {"type": state}, so the page receives a JSON string rather than a
     * bare number.
     */
    public void onScreenStateCallback(int state) {
        JSONObject res = new JSONObject();
        try {
            res.put("type", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        invoke("screenStateCallback", res);
    }

}
