/*
 * Hosts the H5 game in a web view and links it to the SDK in both directions. onCreate installs
 * the JavaScript bridge before loading the page. invoke wraps an SDK result as a msg/code JSON
 * object and hands it to the bridge's JavaScript callback. Each lifecycle hook is passed on to
 * UniSdkOpenApi. The bridge and view are only made in onCreate, so invoke and onActivityResult
 * need it to have run first.
 */
package com.melvetro.unisdk.mirco;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.melvetro.unisdk.base.UniSdkOpenApi;
import com.melvetro.unisdk.micro.R;
import com.melvetro.unisdk.utils.UniSdkStaticContent;

import org.json.JSONException;
import org.json.JSONObject;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

/**
 * Shows the H5 game page whose URL TestActivity hands over as the intent's data, gives the page
 * the SDK through JavaScriptInterfaceImpl, and passes the SDK's answers back to it.
 */
public class MainActivity extends Activity implements Callback {
    /** The page's JavaScript reaches the bridge under this name. */
    public static final String BRIDGE_NAME = "UniSdkBridge";
    /**
     * Static and filled in onCreate from the config's orientation entry, so it is "" until the
     * first MainActivity has been created, and every instance shares it.
     */
    public static String screenOrientation = "";

    private X5WebView mWebView;
    private JavaScriptInterfaceImpl mBridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mWebView = (X5WebView) findViewById(R.id.webView);
        screenOrientation = UniSdkOpenApi.GetInstance().getUniConfig(this, UniSdkStaticContent.ORIENTATION_KEY);
        WebViewCacheInterceptorInst.getInstance().init(this);
        // The bridge is registered before loadUrl, so the page's scripts can reach it under
        // BRIDGE_NAME from their first run.
        mBridge = new JavaScriptInterfaceImpl(this, mWebView, this);
        mWebView.addJavascriptInterface(mBridge, BRIDGE_NAME);
        // The URL is the intent's data; getDataString gives null when the intent carries none.
        mWebView.loadUrl(getIntent().getDataString());
    }

    @Override
    public void invoke(String fn, String msg, int code) {
        // For example, msg "ok" with code 0 becomes {"msg":"ok","code":0}; a JSONException is only
        // printed, and the object is passed on as far as it got.
        JSONObject res = new JSONObject();
        try {
            res.put("msg", msg);
            res.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mBridge.mJavaScriptCallback.invoke(fn, res);
    }

    @Override
    protected void onStart() {
        super.onStart();
        UniSdkOpenApi.GetInstance().onStartGame(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UniSdkOpenApi.GetInstance().onResumeGame(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UniSdkOpenApi.GetInstance().onPauseGame(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        UniSdkOpenApi.GetInstance().onStopGame(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        UniSdkOpenApi.GetInstance().onRestartGame(this);
    }

    @Override
    protected void onDestroy() {
        // Unlike the other hooks, the SDK is told here before the Activity's own teardown rather
        // than after it.
        UniSdkOpenApi.GetInstance().onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        UniSdkOpenApi.GetInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The channel receives whatever game data the bridge holds at this moment, alongside the
        // raw result.
        UniSdkOpenApi.GetInstance().onActivityResult(this, requestCode, resultCode, data, mBridge.getGameData());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        UniSdkOpenApi.GetInstance().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UniSdkOpenApi.GetInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        UniSdkOpenApi.GetInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
