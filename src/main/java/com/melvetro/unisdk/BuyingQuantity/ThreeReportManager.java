/*
 * Reads a comma-separated list of report ids from PlatformConfig and turns on the matching
 * Tracking and TurboAgent reporters. It then starts those SDKs, after a runtime permission request
 * on Android M and later, or straight away otherwise. initReport must run first because it sets
 * the shared activity and the initialized flag, and each report method returns early with an error
 * log until it has run. The two enabled flags decide which SDK each game event goes to, and
 * initThirdPartySdks clears a flag when that SDK's key config is missing. reportOrderSubmit stores
 * the amount that reportPayResult later sends, and reportHotPay posts a form whose reply comes
 * back through onWebTaskFinish.
 */
package com.melvetro.unisdk.BuyingQuantity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.melvetro.net.WebTask;
import com.melvetro.net.WebTaskListener;
import com.melvetro.unisdk.data.ChannelPayDataResult;
import com.melvetro.unisdk.data.LoginSdkConfig;
import com.melvetro.unisdk.data.PlatformConfig;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.platform.UniSdkManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkCommonUtils;
import com.melvetro.unisdk.utils.UniSdkLog;
import com.melvetro.unisdk.utils.UniSdkStaticContent;
import com.ralnorix.jz.permissions.XXPermissions;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.reyun.tracking.sdk.Tracking;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getInstance hands out one shared instance, but the constructor is also public, so any other
 * instance keeps its own flags and state.
 */
public final class ThreeReportManager implements WebTaskListener {
    public static String logTag = "UniThreeQuantityReport";

    private static ThreeReportManager instance = null;
    public static String reportUrl = "https://sdk.example/json.php";
    /**
     * This id is passed to each hot-pay WebTask and checked again in onWebTaskFinish to recognise
     * that task's reply.
     */
    private static int reportHotTaskId = 1031;


    /**
     * Set by initReport from the config list; initThirdPartySdks may clear it again when required
     * keys are empty.
     */
    private boolean reyunEnabled = false;
    private boolean kuaishouEnabled = false;
    /**
     * Amount from the latest reportOrderSubmit call; it stays 0 until an order has been submitted.
     */
    private float payAmount=0;

    private Activity activity;
    /**
     * True once initReport has found a non-empty switch string, even if none of its entries
     * parsed.
     */
    private boolean initialized;

    public ThreeReportManager() {
        activity = null;
        initialized = false;
        payAmount=0;
    }

    /**
     * Creates the instance on the first call and returns the same one on later calls.
     */
    public static ThreeReportManager getInstance() {
        if (instance == null) {
            instance = new ThreeReportManager();
        }
        return instance;
    }

    public final void initReport(){
        //开关
        String three_report=PlatformConfig.getInstance().getData(UniSdkStaticContent.THREE_REPORT_ARRAY,"");
        List<Integer> reportList=new ArrayList<>();
        if (!TextUtils.isEmpty(three_report)){
            String[] split=three_report.split(",");
            for (int i = 0;i < split.length;i++) {
                try {
                    reportList.add(Integer.parseInt(split[i]));
                }catch (Exception e){
                    UniSdkLog.e(logTag,"开关配置有问题:"+split[i]);
                }
            }
        }else {
            UniSdkLog.e(logTag,"未接入第三方上报");
            // Returning here leaves initialized false, so every report method stays a no-op that
            // only logs.
            return;
        }
        // This activity is used afterwards for the package lookup, the permission request, SDK
        // setup and WebTask.
        activity = UniSdkManager.getInstance().getActivity();
        initialized = true;
        // Resetting both flags makes a repeated initReport reflect only the current list.
        reyunEnabled = false;
        kuaishouEnabled = false;

        // A duplicate id just sets the same flag again, and ids other than the two known ones are
        // logged and ignored.
        for (int i = 0;i<reportList.size();i++){
            switch (reportList.get(i)){
                case UniSdkStaticContent.REPORT_TRACKINGIO:
                    reyunEnabled=true;
                    break;
                case UniSdkStaticContent.REPORT_KUAISHOU:
                    kuaishouEnabled=true;
                    break;
                default:
                    UniSdkLog.e(logTag,"未定义的tag");
                    break;
            }
        }
        // This is reached when every entry failed to parse: initialized is already true but both
        // flags are false, so report calls pass the check and send nothing.
        if (reportList.size() <= 0){
            return;
        }
        // If the lookup fails, targetSdkVersion stays 0, which takes the else branch and starts
        // the SDKs at once.
        PackageInfo packageInfo = null;
        try {
            packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        int targetSdkVersion = 0;
        if (packageInfo != null) {
            targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
        }
        // Runtime permissions apply only when both the device and the app target are API 23 or
        // higher. For example, a device on 30 with a target of 22 skips the request.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && targetSdkVersion >= Build.VERSION_CODES.M){
            // The request is asynchronous, so SDK setup happens in PermissionCallback after the
            // user answers, not before initReport returns.
            XXPermissions.with(activity)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .permission(Manifest.permission.READ_PHONE_STATE)
                    .request(new PermissionCallback(this));
        }else {
            initThirdPartySdks();
        }
    }

    /**
     * Called either directly from initReport or from PermissionCallback. It reads its keys from
     * PlatformConfig and LoginSdkConfig at that moment.
     */
    final void initThirdPartySdks(){
        if (reyunEnabled) {
            String appkey = PlatformConfig.getInstance().getData(UniSdkStaticContent.REYUN_APPKEY, "");
            String channelnum = PlatformConfig.getInstance().getData(UniSdkStaticContent.CHANNEL_ID_KEY, "");
            // Only the value "1" turns debug mode on; any other value, including the default "0",
            // leaves it off.
            String debug = LoginSdkConfig.getInstance().getData(UniSdkStaticContent.REYUN_DEBUG, "0");
            UniSdkLog.d(logTag, "热云-debug" + debug);
            if ("".equals(appkey)) {
                UniSdkLog.e(logTag, "热云appeky未找到，请检查渠道配置");
                // Clearing the flag makes every later report skip Tracking.
                reyunEnabled = false;
            } else {
                try {
                    Tracking.initWithKeyAndChannelId(activity.getApplication(), appkey, channelnum);
                    Tracking.setDebugMode("1".equals(debug));
                } catch (NoClassDefFoundError e) {
                    UniSdkLog.e(logTag, "第三方上报接口尚未打包");
                } catch (Exception e) {
                    UniSdkLog.e(logTag, "接口异常");
                }
            }
        }
        if (kuaishouEnabled) {
            String appId = LoginSdkConfig.getInstance().getData(UniSdkStaticContent.KUAISHOU_APP_ID, "");
            String appName = LoginSdkConfig.getInstance().getData(UniSdkStaticContent.KUAISHOU_APP_NAME, "");
            String channel = PlatformConfig.getInstance().getData(UniSdkStaticContent.CHANNEL_ID_KEY, "");
            String debug = LoginSdkConfig.getInstance().getData(UniSdkStaticContent.KUAISHOU_DEBUG, "0");
            UniSdkLog.d(logTag, "快手-debug" + debug);
            // Both appId and appName must be non-empty, but the channel may be empty.
            if (!"".equals(appId) && !"".equals(appName)) {
                try {
                    TurboAgent.init(
                            TurboConfig.TurboConfigBuilder.create(activity)
                                    .setAppId(appId)
                                    .setAppName(appName)
                                    .setAppChannel(channel)
                                    .setEnableDebug("1".equals(debug))
                                    .build()
                    );
                } catch (NoClassDefFoundError e) {
                    UniSdkLog.e(logTag, "第三方上报接口尚未打包");
                } catch (Exception e) {
                    UniSdkLog.e(logTag, "接口异常");
                }
            } else {
                UniSdkLog.e(logTag, "快手appeid未找到，请检查渠道配置");
                kuaishouEnabled = false;
            }
        }
    }

    /**
     * Sends the account id to Tracking and an app-active event to TurboAgent. Both calls share one
     * try, so an exception from Tracking skips the TurboAgent call.
     */
    public final void reportLogin(UniGameData gameData) {
        if (!initialized) {
            UniSdkLog.e(logTag, "未初始化上报");
            return;
        }
        try {
            if (reyunEnabled) {
                Tracking.setLoginSuccessBusiness(gameData.getAccountId());
            }
            if (kuaishouEnabled) {
                TurboAgent.onAppActive();
            }
        } catch (NoClassDefFoundError e) {
            UniSdkLog.e(logTag, "第三方上报接口尚未打包");
        } catch (Exception e) {
            UniSdkLog.e(logTag, "接口异常");
        }
    }

    /**
     * Registration goes to Tracking with the account id and to TurboAgent without any data.
     */
    public final void reportRegister(UniGameData gameData) {
        if (!initialized) {
            UniSdkLog.e(logTag, "未初始化上报");
            return;
        }
        try {
            if (reyunEnabled) {
                Tracking.setRegisterWithAccountID(gameData.getAccountId());
            }
            if (kuaishouEnabled) {
                TurboAgent.onRegister();
            }
        } catch (NoClassDefFoundError e) {
            UniSdkLog.e(logTag, "第三方上报接口尚未打包");
        } catch (Exception e) {
            UniSdkLog.e(logTag, "接口异常");
        }
    }

    /**
     * Only TurboAgent receives role creation; the role name is passed as is.
     */
    public final void reportRoleCreate(UniGameData gameData) {
        if (!initialized) {
            UniSdkLog.e(logTag, "未初始化上报");
            return;
        }
        try {
            if (kuaishouEnabled) {
                TurboAgent.onGameCreateRole(gameData.getRoleName());
            }
        } catch (NoClassDefFoundError e) {
            UniSdkLog.e(logTag, "第三方上报接口尚未打包");
        } catch (Exception e) {
            UniSdkLog.e(logTag, "接口异常");
        }
    }

    public final void reportRoleUpgrade(UniGameData gameData) {
        if (!initialized) {
            UniSdkLog.e(logTag, "未初始化上报");
            return;
        }
        try {
            if (kuaishouEnabled) {
                // A role level that is not numeric throws NumberFormatException, which the generic
                // catch below logs, so no upgrade is sent.
                TurboAgent.onGameUpgradeRole(Integer.parseInt(gameData.getRoleLevel()));
            }
        } catch (NoClassDefFoundError e) {
            UniSdkLog.e(logTag, "第三方上报接口尚未打包");
        } catch (Exception e) {
            UniSdkLog.e(logTag, "接口异常");
        }
    }

    public final void reportOrderSubmit(String orderId, String orderName, float amount) {
        // The amount is stored before the initialization check, so a later reportPayResult uses
        // the most recent order even if it was submitted earlier.
        payAmount=amount;
        if (!initialized) {
            UniSdkLog.e(logTag, "未初始化上报");
            return;
        }
        try {
            if (reyunEnabled) {
                Tracking.setOrder(orderId, orderName, amount);
            }
            if (kuaishouEnabled) {
                TurboAgent.onOrderSubmit(amount);
            }
        } catch (NoClassDefFoundError e) {
            UniSdkLog.e(logTag, "第三方上报接口尚未打包");
        } catch (Exception e) {
            UniSdkLog.e(logTag, "接口异常");
        }
    }

    /**
     * Sends a TurboAgent payment only when code equals COMMON_SUCCESS. For example,
     * reportOrderSubmit with 6.0 followed by a success code sends onPay(6.0); with no order
     * submitted first, it sends 0.
     */
    public final void reportPayResult(int code) {
        if (!initialized) {
            UniSdkLog.e(logTag, "未初始化上报");
            return;
        }
        try {
            if (UniErrCode.COMMON_SUCCESS==code&&kuaishouEnabled) {
                TurboAgent.onPay(payAmount);
            }
        } catch (NoClassDefFoundError e) {
            UniSdkLog.e(logTag, "第三方上报接口尚未打包");
        } catch (Exception e) {
            UniSdkLog.e(logTag, "接口异常");
        }
    }

    /**
     * Only Tracking is told about the exit.
     */
    public final void reportExit() {
        if (!initialized) {
            UniSdkLog.e(logTag, "未初始化上报");
            return;
        }
        try {
            if (reyunEnabled) {
                Tracking.exitSdk();
            }
        } catch (NoClassDefFoundError e) {
            UniSdkLog.e(logTag, "第三方上报接口尚未打包");
        } catch (Exception e) {
            UniSdkLog.e(logTag, "接口异常");
        }
    }

    /**
     * Does nothing unless reyunEnabled is set. It builds a form with game, channel, account,
     * order, money and device fields and posts it asynchronously to reportUrl.
     */
    public final void reportHotPay(ChannelPayDataResult result){
        if (!initialized) {
            UniSdkLog.e(logTag, "未初始化上报");
            return;
        }
        if(activity==null){
            return;
        }
        try {
            if (reyunEnabled){
                // Passing this as the listener with reportHotTaskId routes the server reply to
                // onWebTaskFinish.
                WebTask reportHotPay = new WebTask(activity,this,reportHotTaskId);
                Map<String, String> params = new HashMap<>();
                // Missing game or channel config is sent as "0".
                params.put("game_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.GAME_ID_KEY,"0"));
                params.put("channel_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.CHANNEL_ID_KEY,"0"));
                params.put("who", result.getAccountId());
                params.put("_deviceid", Tracking.getDeviceId());
                params.put("_transactionid", result.getUniOrderId());
                params.put("_currencyamount", result.getMoney());
                params.put("_imei", Tracking.getDeviceId());
                params.put("_androidid", Tracking.getDeviceId());
                params.put("_oaid", Tracking.getDeviceId());
                params.put("_mac", UniSdkCommonUtils.getLocalMac(activity));
                params.put("_ip", UniSdkCommonUtils.getDeviceIps());
                params.put("_ipv6", UniSdkCommonUtils.getDeviceIpv6());
                params.put("_rydevicetype", Build.MODEL);
                try {
                    // If encoding fails, the stack trace is printed and the request is still
                    // executed.
                    reportHotPay.addPart(params);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The query string picks the server action; the form fields go in the body added
                // above.
                reportHotPay.execute(reportUrl + "?_c=rpt&_f=reportHot");
            }
        } catch (NoClassDefFoundError e) {
            UniSdkLog.e(logTag, "第三方上报接口尚未打包");
        } catch (Exception e) {
            UniSdkLog.e(logTag, "接口异常");
        }
    }

    /**
     * The activity parameter hides the field, so TurboAgent receives the page that is resuming,
     * not the stored activity.
     */
    public final void reportPageResume(Activity activity) {
        if (!initialized) {
            UniSdkLog.e(logTag, "未初始化上报");
            return;
        }
        try {
            if (kuaishouEnabled) {
                TurboAgent.onPageResume(activity);
            }
        } catch (NoClassDefFoundError e) {
            UniSdkLog.e(logTag, "第三方上报接口尚未打包");
        } catch (Exception e) {
            UniSdkLog.e(logTag, "接口异常");
        }
    }

    /**
     * Mirrors reportPageResume, with the same parameter hiding the field, so TurboAgent is told
     * which page is pausing.
     */
    public final void reportPagePause(Activity activity) {
        if (!initialized) {
            UniSdkLog.e(logTag, "未初始化上报");
            return;
        }
        try {
            if (kuaishouEnabled) {
                TurboAgent.onPagePause(activity);
            }
        } catch (NoClassDefFoundError e) {
            UniSdkLog.e(logTag, "第三方上报接口尚未打包");
        } catch (Exception e) {
            UniSdkLog.e(logTag, "接口异常");
        }
    }

    /**
     * Ignores null or empty replies. A reply without a parseable "ret" leaves ret at -1. getInt
     * also throws JSONException when the key is absent.
     */
    @Override
    public final void onWebTaskFinish(int i, String content, int c_type) {
        if (null != content && !"".equals(content)) {
            UniSdkLog.d(logTag, "onWebTaskFinish:" + content);
            int ret=-1;
            try {
                ret=new JSONObject(content).getInt("ret");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Success is only logged when this is the hot-pay task and ret is 0; no other action
            // follows in either case.
            if (i==reportHotTaskId&&ret==0){
                UniSdkLog.d(logTag,"report REPORT_HOT_PAY_SUCCESS");
            }
        }
    }
}
