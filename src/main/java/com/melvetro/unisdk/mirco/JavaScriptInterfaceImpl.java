/*
 * Exposes SDK operations to JavaScript in the WebView. Each @JavascriptInterface method turns a
 * page call into a UniSdkOpenApi call, and results come back through mJavaScriptCallback. The page
 * is expected to call init first, which registers the login listener and starts the SDK with its
 * init and logout handlers. Methods that take game data first parse the JSON into the single
 * shared mGameData, then pass that object to the SDK. Each call therefore sees whatever the most
 * recent successful parse left there. pay additionally parses an order JSON and reports its result
 * as payCallback.
 */
package com.melvetro.unisdk.mirco;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.melvetro.unisdk.base.UniSdkOpenApi;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.listener.UniInitCallback;
import com.melvetro.unisdk.listener.UniLoginCallback;
import com.melvetro.unisdk.listener.UniLogoutCallback;
import com.melvetro.unisdk.listener.UniPayCallback;
import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkLog;
import com.melvetro.unisdk.utils.UniSdkStaticContent;
import com.ralnorix.deviceid.DeviceUtils;
import com.ralnorix.deviceid.SharedPreferencesHelper;

import org.json.JSONException;
import org.json.JSONObject;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

public class JavaScriptInterfaceImpl implements JavaScriptInterface {
    private static String TAG = "JavaScriptInterfaceImpl";

    private UniGameData mGameData;
    private X5WebView mWebView;
    private Activity mContext;
    public JavaScriptCallback mJavaScriptCallback;
    public Callback mCallback;
    /**
     * Preference store named "uniMicro", read only by getDeviceId.
     */
    private SharedPreferencesHelper mSpHelper;


    public JavaScriptInterfaceImpl(Activity c, X5WebView whichWebView, Callback callback) {
        mContext = c;
        mWebView = whichWebView;
        mJavaScriptCallback = new JavaScriptCallback(mWebView, callback);
        // One UniGameData is created per bridge and reused; parseGameData overwrites it in place
        // on every call.
        mGameData = new UniGameData();
        mCallback = callback;
        mSpHelper = new SharedPreferencesHelper(c, "uniMicro");
    }

    /**
     * Shared by two routes: init registers it as the global login listener, and login passes it to
     * UniLogin. Either way the result ends in the page's loginCallback.
     */
    public UniLoginCallback uniLoginCallback = new UniLoginCallback() {
        @Override
        public void OnLoginCallback(String msg, int errcode) {
            UniSdkLog.i(TAG, " UniLogin callback");
            UniSdkLog.i(TAG, "msg = " + msg + ", resultCode = "
                    + errcode);
            // Only the three age-related login codes show a long toast with the SDK's message;
            // other failures show nothing here. Every result, success included, is still forwarded
            // to the page.
            if (errcode != UniErrCode.COMMON_SUCCESS) {
                //根据失败errcode错误码处理
                if (errcode == UniErrCode.LOGIN_RESULT_AGE18_FAIL) {
                    Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                } else if (errcode == UniErrCode.LOGIN_RESULT_AGE18_TIMEOUT) {
                    Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                } else if (errcode == UniErrCode.LOGIN_RESULT_AGE0_TIMEOUT) {
                    Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                }
            }
            mJavaScriptCallback.loginCallback(msg, errcode);
        }
    };

    @Override
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void init() {
        /** 设置登录回调 */
        UniListenerManager.getInstance().setLoginListener(uniLoginCallback);
        // Direction follows MainActivity.screenOrientation: exactly "landscape" picks landscape,
        // and any other value, such as "Landscape" or "portrait", picks portrait because equals is
        // case-sensitive.
        int dirction = 0;
        if (MainActivity.screenOrientation.equals("landscape")) {
            //横屏
            dirction = UniSdkStaticContent.SCREEN_DIRCTION_LANDSPACE;
        } else {
            //竖屏
            dirction = UniSdkStaticContent.SCREEN_DIRCTION_PROTRAIT;
        }

        // Set before UniInit, so the SDK already has the direction when initialisation runs.
        UniSdkOpenApi.GetInstance().setScreenDirction(dirction);
        // 初始化SDK
        UniSdkOpenApi.GetInstance().UniInit(mContext, new UniInitCallback() {

            @Override
            public void OnInitCallback(String msg, int errcode) {
                UniSdkLog.i(TAG, " UniInit callback");
                UniSdkLog.i(TAG, "msg = " + msg + ", resultCode = "
                        + errcode);
                mJavaScriptCallback.initCallback(msg, errcode);
            }
        }, new UniLogoutCallback() {
            @Override
            public void OnLogoutCallback(String msg, int errcode) {
                UniSdkLog.i(TAG, " logout callback");
                UniSdkLog.i(TAG, "msg = " + msg + ", resultCode = "
                        + errcode);
                mJavaScriptCallback.logoutCallback(msg, errcode);
            }
        });

    }

    @Override
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void login() {
        UniSdkLog.d(TAG, "login");
        // Uses the same listener init registered, so login results reach the page the same way.
        UniSdkOpenApi.GetInstance().UniLogin(uniLoginCallback);
    }

    /**
     * @param orderInfo 支付信息
     * @param gameData  游戏信息
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    @Override
    public void pay(String orderInfo, String gameData) {
        UniSdkLog.i(TAG, " pay orderInfo:" + orderInfo + "gameData: " + gameData);
        // Locals start at defaults. channelId 1001 and rate "0" are never read from the order, so
        // every payment is sent with those values.
        int amount = 0;
        int channelId = 1001;
        String productId = "";
        String productName = "";
        String productDesc = "";
        String rate = "0";
        String point = "";
        String orderTitle = "";
        String customData = "";
        try {
            // All seven keys are required. If any is missing, or orderInfo is not JSON, the page
            // gets payCallback with PAY_FAILED and the exception message, and UniPay is not
            // called. getInt also accepts a numeric string, so "amount": "600" gives 600.
            JSONObject orderJson = new JSONObject(orderInfo);
            amount = orderJson.getInt("amount");
            productId = orderJson.getString("productId");
            productName = orderJson.getString("productName");
            productDesc = orderJson.getString("productDesc");
            point = orderJson.getString("pointName");
            orderTitle = orderJson.getString("orderTitle");
            customData = orderJson.getString("customData");
        } catch (JSONException e) {
            e.printStackTrace();
            mJavaScriptCallback.payCallback(e.getMessage(), UniErrCode.PAY_FAILED);
            return;
        }
        // Game data is parsed only after the order succeeds. If it fails to parse, the payment
        // still goes ahead with the previous contents of mGameData.
        parseGameData(gameData);
        UniSdkOpenApi.GetInstance().UniPay(amount, productId, productName,
                productDesc, rate,
                point, orderTitle,
                customData, channelId,
                new UniPayCallback() {

                    @Override
                    public void OnPayCallback(String msg, int errcode) {
                        // As with login, only the six listed payment codes get a long toast; every
                        // result, success or not, is then forwarded as payCallback.
                        if (errcode != UniErrCode.COMMON_SUCCESS) {
                            // 实名支付错误码
                            if (errcode == UniErrCode.PAY_RESULT_AGE0_ERR) {
                                Toast.makeText(mContext, msg,
                                        Toast.LENGTH_LONG).show();
                            } else if (errcode == UniErrCode.PAY_RESULT_AGE8_ERR) {
                                Toast.makeText(mContext, msg,
                                        Toast.LENGTH_LONG).show();
                            } else if (errcode == UniErrCode.PAY_RESULT_AGE16_50_ERR) {
                                Toast.makeText(mContext, msg,
                                        Toast.LENGTH_LONG).show();
                            } else if (errcode == UniErrCode.PAY_RESULT_AGE16_200_ERR) {
                                Toast.makeText(mContext, msg,
                                        Toast.LENGTH_LONG).show();
                            } else if (errcode == UniErrCode.PAY_RESULT_AGE18_100_ERR) {
                                Toast.makeText(mContext, msg,
                                        Toast.LENGTH_LONG).show();
                            } else if (errcode == UniErrCode.PAY_RESULT_AGE18_400_ERR) {
                                Toast.makeText(mContext, msg,
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                        mJavaScriptCallback.payCallback(msg, errcode);
                    }

                    @Override
                    public void OnGetOrderIdSuccess(String msg, int code, String orderId, String amout) {

                    }
                }, mGameData);
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    @Override
    public void showFloat() {
        UniSdkOpenApi.GetInstance().ShowFloatBtn();
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    @Override
    public void hideFloat() {
        UniSdkOpenApi.GetInstance().HideFloatBtn();
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    @Override
    public void logout(String gameData) {
        UniSdkLog.i(TAG, " logout gameData: " + gameData);
        // Each lifecycle call below follows the same two steps: refresh mGameData from the JSON,
        // then hand that object to the matching SDK method.
        parseGameData(gameData);
        // UniLogout takes no callback; the only logout handler in this class is the one given to
        // UniInit in init.
        UniSdkOpenApi.GetInstance().UniLogout(mGameData);
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    @Override
    public void exit(String gameData) {
        UniSdkLog.i(TAG, " exit gameData: " + gameData);
        parseGameData(gameData);
        UniSdkOpenApi.GetInstance().UniExit(mGameData);
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    @Override
    public void enterGame(String gameData) {
        UniSdkLog.i(TAG, " enterGame gameData: " + gameData);
        parseGameData(gameData);
        UniSdkOpenApi.GetInstance().onEnterGame(mGameData);
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    @Override
    public void createRole(String gameData) {
        UniSdkLog.i(TAG, " createRole gameData: " + gameData);
        parseGameData(gameData);
        UniSdkOpenApi.GetInstance().onCreatRole(mGameData);
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    @Override
    public void levelUp(String gameData) {
        UniSdkLog.i(TAG, " levelUp gameData: " + gameData);
        parseGameData(gameData);
        UniSdkOpenApi.GetInstance().onLevelUp(mGameData);
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    @Override
    public void exitGame(String gameData) {
        UniSdkLog.i(TAG, " exitGame gameData: " + gameData);
        parseGameData(gameData);
        UniSdkOpenApi.GetInstance().onExitGame(mGameData);
    }

    @Override
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public String getChannelId() {
        // Returns the SDK config value stored under "channel_id"; JavaScript receives it as the
        // return value of the bridge call.
        String channelId = UniSdkOpenApi.GetInstance().getUniConfig(mContext, "channel_id");
        return channelId;
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    @Override
    public void showToast(String content) {
        Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    @Override
    public void clearCache() {
        // Clears the cache held by the cache interceptor's shared instance, which is separate from
        // this bridge's own state.
        WebViewCacheInterceptorInst.getInstance().clearCache();
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    @Override
    public String getDeviceId() {
        // The id read from the device is passed as the second argument of the preference lookup
        // under SP_DEVICES_ID, and the looked-up value is returned as a String.
        String deviceId = DeviceUtils.readDeviceID(mContext);
        return (String) mSpHelper.getSharedPreference(SharedPreferencesHelper.SP_DEVICES_ID, deviceId);
    }


    /**
     * Returns the same shared object, so its contents reflect the most recent successful parse.
     */
    public UniGameData getGameData() {
        return mGameData;
    }

    public void parseGameData(String gameData) {
        try {
            // If gameData is not a JSON object, the catch below skips the whole parse and
            // mGameData keeps its previous values.
            JSONObject gamedataJson = new JSONObject(gameData);

            // Each field falls back to its default when the key is missing or cannot be converted.
            // For example, {"roleLevel":"5"} gives 5, while a missing roleLevel gives 1.
            String accountId = getJsonObjString(gamedataJson, "accountId", "");
            String roleId = getJsonObjString(gamedataJson, "roleId", "");
            String roleName = getJsonObjString(gamedataJson, "roleName", "");
            int roleLevel = getJsonObjInt(gamedataJson, "roleLevel", 1);
            String serverId = getJsonObjString(gamedataJson, "serverId", "");
            String serverName = getJsonObjString(gamedataJson, "serverName", "");

            int vip = getJsonObjInt(gamedataJson, "vipLevel", 1);
            // gender is the only string field with a fixed non-empty default; every other string
            // defaults to "".
            String gender = getJsonObjString(gamedataJson, "gender", "男");
            int power = getJsonObjInt(gamedataJson, "power", 0);
            int rolecTime = getJsonObjInt(gamedataJson, "roleCreateTime", 0);
            int professionId = getJsonObjInt(gamedataJson, "professionId", 0);
            String profession = getJsonObjString(gamedataJson, "professionName", "");
            int balance = getJsonObjInt(gamedataJson, "balance", 0);
            int balanceId = getJsonObjInt(gamedataJson, "balanceId", 0);
            String balanceName = getJsonObjString(gamedataJson, "balanceName", "");
            int partyId = getJsonObjInt(gamedataJson, "partyId", 0);
            String partyName = getJsonObjString(gamedataJson, "partyName", "");
            int partyRoleId = getJsonObjInt(gamedataJson, "partyRoleId", 0);
            String partyRoleName = getJsonObjString(gamedataJson, "partyRoleName", "");
            String friendlist = getJsonObjString(gamedataJson, "friendlist", "");
            int intimacy = getJsonObjInt(gamedataJson, "intimacy", 0);
            int nexusId = getJsonObjInt(gamedataJson, "nexusId", 0);
            String nexusName = getJsonObjString(gamedataJson, "nexusName", "");

            // The SDK receives everything as strings: ints are converted with + "", so a roleLevel
            // of 5 is stored as "5".
            mGameData.setAccountId(accountId);
            mGameData.setRoleId(roleId);
            mGameData.setRoleName(roleName);
            mGameData.setRoleLevel(roleLevel + "");
            mGameData.setServerId(serverId);
            mGameData.setServerName(serverName);
            // Extra fields go through setData under keys that differ from the JSON names. vipLevel
            // becomes "vip", roleCreateTime becomes "roleCTime", and the rest are lowercased, so
            // both sets of names must be changed together.
            mGameData.setData("vip", vip + "");
            mGameData.setData("gender", gender);
            mGameData.setData("power", power + "");
            mGameData.setData("roleCTime", rolecTime + "");
            mGameData.setData("professionid", professionId + "");
            mGameData.setData("profession", profession);
            mGameData.setData("balance", balance + "");
            mGameData.setData("balanceid", balanceId + "");
            mGameData.setData("balancename", balanceName);
            mGameData.setData("partyid", partyId + "");
            mGameData.setData("partyname", partyName);
            mGameData.setData("partyroleid", partyRoleId + "");
            mGameData.setData("partyrolename", partyRoleName);
            mGameData.setData("friendlist", friendlist);
            mGameData.setData("intimacy", intimacy + "");
            mGameData.setData("nexusid", nexusId + "");
            mGameData.setData("nexusname", nexusName);

        } catch (Exception e) {
            UniSdkLog.d(TAG, "parseGameData fail");
            e.printStackTrace();
        }
    }

    /**
     * Returns the key's value as an int, or defaultVaule when the key is absent or not
     * convertible; each fallback is logged with the key.
     */
    private int getJsonObjInt(JSONObject gamedataJson, String key, int defaultVaule) {
        int value = defaultVaule;
        try {
            value = gamedataJson.getInt(key);
        } catch (Exception e) {
            UniSdkLog.e(TAG, "getJsonObjValue fail:key=" + key);
        }
        return value;

    }

    /**
     * Same pattern for strings. getString also turns a number into its text, so {"roleId": 42}
     * gives "42".
     */
    private String getJsonObjString(JSONObject gamedataJson, String key, String defaultVaule) {
        String value = defaultVaule;
        try {
            value = gamedataJson.getString(key);
        } catch (Exception e) {
            UniSdkLog.e(TAG, "getJsonObjValue fail:key=" + key);
        }
        return value;

    }

    @Override
    @JavascriptInterface
    public void onResUpdate(String gameData) {
        UniSdkLog.i(TAG, " onResUpdate gameData: " + gameData);
        // Same parse-then-forward steps as the lifecycle calls above, passing the refreshed
        // mGameData to onResUpdate.
        parseGameData(gameData);
        UniSdkOpenApi.GetInstance().onResUpdate(mGameData);
    }

    @Override
    @JavascriptInterface
    public void onRegisterFinish(String gameData) {
        UniSdkLog.i(TAG, " onRegisterFinish gameData: " + gameData);
        // Same parse-then-forward steps, passing the refreshed mGameData to onRegisterFinish.
        parseGameData(gameData);
        UniSdkOpenApi.GetInstance().onRegisterFinish(mGameData);
    }
}
