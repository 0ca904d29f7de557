/*
 * Reads the SDK configuration file named by UniSdkStaticContent.OP_CONFIG_FILE, parses it as JSON
 * and copies its values into the PlatformConfig, LoginSdkConfig and PaySdkConfig singletons.
 * initPlatform is the entry point; loadConfigFile parses in separate try blocks and then passes
 * the login and payment sections to setLoginSdkData and setPaySdkData. A failed step only clears
 * the result flag, so later steps still run and values stored before a failure stay in the
 * configs. The returned boolean is true only when every step succeeded.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;
import android.util.Log;

import com.melvetro.unisdk.data.LoginSdkConfig;
import com.melvetro.unisdk.data.PaySdkConfig;
import com.melvetro.unisdk.data.PlatformConfig;
import com.melvetro.unisdk.utils.FileUtil;
import com.melvetro.unisdk.utils.JsonUtil;
import com.melvetro.unisdk.utils.UniSdkLog;
import com.melvetro.unisdk.utils.UniSdkStaticContent;

import java.util.Map;

import org.json.JSONObject;

public final class PlatformInitializer {

    private static String logTag = "PlatformInit";
    private static Activity activity = null;

    /**
     * 初始化平台
     */
    public static boolean initPlatform() {
        UniSdkLog.d(logTag, "PlatformInit start");
        return loadConfigFile(UniSdkStaticContent.OP_CONFIG_FILE);
    }

    /**
     * 加载SDK配置文件
     * 
     * @return true 表示加载成功
     */
    private static boolean loadConfigFile(String configFileName) {

        // Starts true and is only ever cleared; any one failed step makes the whole load report
        // false.
        boolean result = true;

        JSONObject jsonObj = null;
        JSONObject loginSdk = null;
        JSONObject paySdk = null;
        String configData = FileUtil.readFile(
                UniSdkManager.getInstance().getContext(), configFileName);

        // 解析json参数
        try {
            // If the content does not parse, jsonObj stays null; each later block then throws on
            // it, is caught and clears result, and both setters get null and return false.
            jsonObj = new JSONObject(configData);
            UniSdkLog.d(logTag, "getConfigFromFile: json result : jsonObj="
                    + jsonObj.toString());
        } catch (Exception e) {
            UniSdkLog.d(logTag, "getConfigFromFile: 解析json数据失败");
            e.printStackTrace();
            result = false;
        }
        // 设置平台参数
        try {
            // Orientation, the Reyun key and the third-party report list are optional: a missing
            // key stores the default "0" for orientation and an empty string for the other two.
            if (jsonObj.has(UniSdkStaticContent.ORIENTATION_KEY)) {
                PlatformConfig
                        .getInstance()
                        .setData(
                                UniSdkStaticContent.ORIENTATION_KEY,
                                jsonObj.getString(UniSdkStaticContent.ORIENTATION_KEY));
            } else {
                PlatformConfig.getInstance().setData(
                        UniSdkStaticContent.ORIENTATION_KEY, "0");
            }
            // Reyun
            if (jsonObj.has(UniSdkStaticContent.REYUN_APPKEY)) {
                PlatformConfig.getInstance().setData(
                        UniSdkStaticContent.REYUN_APPKEY,
                        jsonObj.getString(UniSdkStaticContent.REYUN_APPKEY));
            } else {
                PlatformConfig.getInstance().setData(
                        UniSdkStaticContent.REYUN_APPKEY, "");
            }
            // THREE_REPORT
            if (jsonObj.has(UniSdkStaticContent.THREE_REPORT_ARRAY)) {
                PlatformConfig
                        .getInstance()
                        .setData(
                                UniSdkStaticContent.THREE_REPORT_ARRAY,
                                jsonObj.getString(UniSdkStaticContent.THREE_REPORT_ARRAY));
            } else {
                PlatformConfig.getInstance().setData(
                        UniSdkStaticContent.THREE_REPORT_ARRAY, "");
            }
            // Game id, game name and channel id are required: getString throws when one is absent
            // and ends this block, so a missing game id also leaves game name and channel id
            // unset, while the optional keys written above stay stored.
            PlatformConfig.getInstance().setData(UniSdkStaticContent.GAME_ID_KEY,
                    jsonObj.getString(UniSdkStaticContent.GAME_ID_KEY));
            PlatformConfig.getInstance().setData(UniSdkStaticContent.GAME_NAME_KEY,
                    jsonObj.getString(UniSdkStaticContent.GAME_NAME_KEY));
            PlatformConfig.getInstance().setData(UniSdkStaticContent.CHANNEL_ID_KEY,
                    jsonObj.getString(UniSdkStaticContent.CHANNEL_ID_KEY));
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        // sdk配置,登录
        try {
            UniSdkLog.d(logTag, "getConfigFromFile: 开始解析data，获取登录数据");
            // getJSONObject throws when the login section is absent or not an object, which leaves
            // loginSdk null and makes setLoginSdkData return false.
            loginSdk = jsonObj.getJSONObject(UniSdkStaticContent.LOGIN_SDK_NAME);
            UniSdkLog.d(logTag, "getConfigFromFile: json result :loginSdk="
                    + loginSdk.toString());
            UniSdkLog.d(logTag, "getConfigFromFile: 解析login_sdk，获取登录数据成功");
        } catch (Exception e) {
            UniSdkLog.d(logTag, "getConfigFromFile: json result :loginSdk=null data里面没有loginSDK参数");
            e.printStackTrace();
            result = false;
        }

        // sdk配置，支付
        try {
            UniSdkLog.d(logTag, "getConfigFromFile: 开始解析data，获取支付数据");
            // The payment section follows the same rule; a null paySdk makes setPaySdkData return
            // false.
            paySdk = jsonObj.getJSONObject(UniSdkStaticContent.PAYMENT_SDK_NAME);
            UniSdkLog.d(logTag, "getConfigFromFile: json result :paySdk="
                    + paySdk.toString());
            UniSdkLog.d(logTag, "getConfigFromFile: 解析pay_sdk，获取支付数据成功");
        } catch (Exception e) {
            UniSdkLog.d(logTag, "getConfigFromFile: json result :paySdk=null data里面没有paySdk参数");
            e.printStackTrace();
            result = false;
        }

        UniSdkLog.d(logTag, "getConfigFromFile: 开始设置登录参数");
        // Each setter is called before the && is evaluated, so both run even after an earlier
        // failure, and a valid login section is still stored alongside a broken header.
        boolean chargeLoginFlag = setLoginSdkData(loginSdk);
        result = result && chargeLoginFlag;

        UniSdkLog.d(logTag, "getConfigFromFile: 开始设置支付参数");
        boolean chargePayFlag = setPaySdkData(paySdk);
        result = result && chargePayFlag;

        return result;
    }

    /**
     * loginSdk数据解析，并设置进LoginSdkConfig
     * 
     * @param loginData
     * @return
     */
    private static boolean setLoginSdkData(JSONObject loginData) {
        if (loginData == null) {
            UniSdkLog.d(logTag, "setLoginSdkData: loginData == null");
            return false;
        }

        // JsonUtil converts the login section into a string map, which is handed to LoginSdkConfig
        // as a whole.
        Map<String, String> loginSdkMap = JsonUtil.toMap(loginData);
        Log.i("UniSdk", "map === " + loginSdkMap.toString());
        LoginSdkConfig.getInstance().setMap(loginSdkMap);
        //自定义参数保存到平台参数里面
        String signKey = LoginSdkConfig.getInstance().getData(
                UniSdkStaticContent.PARAM_EXT, "");
        // PARAM_EXT from the login section is copied into PlatformConfig, or an empty string if it
        // is absent, so this write happens on every non-null call. setPaySdkData runs afterwards
        // and replaces it only when the payment section has its own PARAM_EXT.
        PlatformConfig.getInstance().setData(
                UniSdkStaticContent.PARAM_EXT, signKey);
        return true;
    }

    /**
     * 数据解析，并设置进PaySdkConfig
     * 
     * @param paySdkArray
     * @return
     */
    private static boolean setPaySdkData(JSONObject paySdkArray) {
        // Null here means the payment block was missing or the file did not parse.
        if (paySdkArray == null) {
            UniSdkLog.d(logTag, "setPaySdkData: paySdkArray == null");
            return false;
        }

        UniSdkLog.d(logTag, "setPaySdkData: 开始设置PaySdkConfig");
        int len = paySdkArray.length();
       
        Map<String, String> paySdkMap = JsonUtil.toMap(paySdkArray);
        PaySdkConfig.getInstance().setMap(paySdkMap);
        UniSdkLog.d(logTag, "setPaySdkData : SdkConfigData=" + paySdkArray.toString());

        UniSdkLog.d(logTag, "setPaySdkData: platform里面传入自定义参数");
        // 设置自定义参数
        if (paySdkMap.containsKey(UniSdkStaticContent.PARAM_EXT)) {
            // Unlike the login path, nothing is written when the payment map lacks PARAM_EXT, so
            // the value copied from the login section remains in PlatformConfig.
            String platformData = paySdkMap.get(UniSdkStaticContent.PARAM_EXT);

            PlatformConfig.getInstance().setData(UniSdkStaticContent.PARAM_EXT,
                    platformData);
        }

        return true;
    }

}
