/*
 * Gives the game one facade whose methods mostly forward to UniSdkPlatformManager. init, login,
 * pay and getCertificationInfo first store their callbacks in UniListenerManager, so that channel
 * results can be routed back to the game. Several game events are also reported to
 * ThreeReportManager and, while the static reportUniBuyingQuantityReport flag is true, to
 * UniBuyingQuantityReport. Initialisation has two overloads coordinated by the oldInit and newInit
 * flags. Both overloads, like showLogo, record the Activity that getActivity and getContext
 * return.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.melvetro.unisdk.BuyingQuantity.UniBuyingQuantityReport;
import com.melvetro.unisdk.data.PlatformConfig;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.listener.UniGetCertificationInfoCallback;
import com.melvetro.unisdk.listener.UniIScreenImageCapturer;
import com.melvetro.unisdk.listener.UniInitCallback;
import com.melvetro.unisdk.listener.UniLoginCallback;
import com.melvetro.unisdk.listener.UniLogoutCallback;
import com.melvetro.unisdk.listener.UniPayCallback;
import com.melvetro.unisdk.listener.UniShowLogoCallback;
import com.melvetro.unisdk.utils.UniSdkCommonUtils;
import com.melvetro.unisdk.utils.UniSdkLog;

import java.util.List;

public class UniSdkManager {
    static String TAG = "UniSdkManager";

    private static UniSdkManager _instance = null;
    public static boolean initSuccess = false;
    public static UniListenerManager _listenerMgr = null;
    /**
     * Creates the instance on the first call and fills _listenerMgr at the same time, so that
     * static stays null until getInstance has run once.
     */
    public static UniSdkManager getInstance() {
        if (_instance == null) {
            _instance = new UniSdkManager();
            _listenerMgr = UniListenerManager.getInstance();
        }
        return _instance;
    }

    /**
     * Gates only the UniBuyingQuantityReport calls made in init, role creation, enter-game,
     * register and resource update; the ThreeReportManager calls ignore it.
     */
    public static boolean reportUniBuyingQuantityReport = true;

    private Context _ctx = null;
    private Activity _act = null;
    /**
     * Holds "" until setUniUid is called.
     */
    private String _uniUid = "";

    /**
     * The Activity doubles as the Context, so getContext and getActivity return the same object;
     * both stay null until init or showLogo has run.
     */
    private void setActivity(Activity act) {
        _act = act;
        _ctx = act;
    }

    // 作用：退出游戏时调用
    public void exitgame(UniGameData gamedata)
    {
        // The platform exit is requested before ThreeReportManager records the exit.
        UniSdkPlatformManager.getInstance().exit(gamedata);
        com.melvetro.unisdk.BuyingQuantity.ThreeReportManager.getInstance().reportExit();
    }

    public Activity getActivity() {
        return _act;
    }

    public void getCertificationInfo(UniGetCertificationInfoCallback certificationInfoCallback){
        // The callback is stored before the platform request begins, so
        // UniListenerManager.CallCertificationInfoCallback can deliver the result; that method
        // drops the result when no callback is stored.
        UniListenerManager.getInstance().setCertificationInfoCallback(certificationInfoCallback);
        UniSdkPlatformManager.getInstance().getCertificationInfo();
        }

    public String getChannelId() {
        return PlatformConfig.getInstance().getData("channel_id", "0");
    }

    public Context getContext() {
        return _ctx;
    }

    public String getGameDataAccountId() {
        // Always null, because setGameDataAccountId stores nothing.
        return null;
    }


    public String getUniConfig(Context context, String configKey){
        return UniSdkPlatformManager.getInstance().getLoginConfig(context, configKey);
    }

    public String getUniConfigByPaySdkData(Context context, String paySdkKey) {
        return UniSdkPlatformManager.getInstance().getPayConfig(context, paySdkKey);
    }

    public String getUniUid() {
        return _uniUid;
    }

    public void hideFloatBtn()
    {
        UniSdkPlatformManager.getInstance().hideFloatBtn();
    }

    // 作用：初始化SDK
    public void init(Activity act, Bundle bundle, UniInitCallback initListener, UniLogoutCallback logoutListener) {
        UniSdkLog.d(TAG, "openapi init2");

        // The device id and the optional buying-quantity report are set up before the Activity and
        // listeners are stored, the same order the three-argument overload uses.
        UniSdkCommonUtils.initDeviceId(act);
        if(reportUniBuyingQuantityReport)
        {
            UniBuyingQuantityReport.getInstance().initReport(act);
        }
        setActivity(act);
        UniListenerManager.getInstance().setInitListener(initListener);
        UniListenerManager.getInstance().setLogoutListener(logoutListener);
        // If the three-argument init has already run (oldInit), the platform's init(act) is not
        // repeated; otherwise newInit is set, which makes any later three-argument init a no-op.
        // Example: init(act, cb1, lo1) followed by init(act, bundle, cb2, lo2) calls platform
        // init(act) once and init(act, bundle) once, and leaves cb2 and lo2 registered.
        if(!oldInit)
        {
            newInit = true;
            UniSdkPlatformManager.getInstance().init(act);
        }
            // Runs in both cases, whichever overload came first.
            UniSdkPlatformManager.getInstance().init(act,bundle);
    }

    /**
     * oldInit marks that the three-argument init ran, and newInit that the bundle variant ran.
     * Neither is reset here, so the first choice holds for the life of the instance.
     */
    public boolean oldInit = false;
    public boolean newInit = false;
    public void init(Activity act, UniInitCallback initListener, UniLogoutCallback logoutListener) {
        // The whole body is skipped once the bundle variant has run, so the listeners passed here
        // are then not registered either.
        if(!newInit){
            oldInit = true;
            UniSdkLog.d(TAG, "openapi init");

            UniSdkCommonUtils.initDeviceId(act);
            UniSdkLog.d(TAG, "initDeviceId after");
            if(reportUniBuyingQuantityReport)
            {
                UniBuyingQuantityReport.getInstance().initReport(act);
            }
            setActivity(act);
            UniListenerManager.getInstance().setInitListener(initListener);
            UniListenerManager.getInstance().setLogoutListener(logoutListener);
            UniSdkPlatformManager.getInstance().init(act);
        }
    }
    public void jumpToForum()
    {
        UniSdkPlatformManager.getInstance().jumpToForum();
    }

    public void logEvent()
    {
        UniSdkPlatformManager.getInstance().logEvent();
    }

    // 作用：调用登录接口
    public void login(UniLoginCallback loginListener) {
        UniSdkLog.d(TAG, "UniSdkManager : login");
        // Registered before the platform login starts, because UniListenerManager.CallLoginResult
        // uses it without a null check.
        UniListenerManager.getInstance().setLoginListener(loginListener);
        UniSdkPlatformManager.getInstance().login(null);
    }

    // 作用：调用注销接口
    public void logout(UniGameData gamedata)
    {
        UniSdkPlatformManager.getInstance().logout(gamedata);
    }

    // 作用：Activity的onActivityResult方法，在游戏Activity的onActivityResult中调用
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent, UniGameData gamedata)
    {
        UniSdkPlatformManager.getInstance().onActivityResult(activity, requestCode, resultCode, intent, gamedata);
    }

    // 作用：Activity的onConfigurationChanged方法，在游戏Activity的onConfigurationChanged中调用
    public void onConfigurationChanged(Configuration config) {
        UniSdkPlatformManager.getInstance().onConfigurationChanged(config);
    }

    // create role event: 玩家创建角色时调用
    public void onCreatRoleEvent(UniGameData gamedata)
    {
        UniSdkPlatformManager.getInstance().onCreatRoleEvent(gamedata);
        // Role creation goes to the platform first, then to ThreeReportManager unconditionally,
        // then to UniBuyingQuantityReport only when the flag allows.
        com.melvetro.unisdk.BuyingQuantity.ThreeReportManager.getInstance().reportRoleCreate(gamedata);
        if(reportUniBuyingQuantityReport)
        {
            UniBuyingQuantityReport.getInstance().reportCreatRole(gamedata);
        }
    }

    // 作用：Activity的onDestroy方法，在游戏Activity的onDestroy中调用
    public void onDestroy(Activity act)
    {
        UniSdkPlatformManager.getInstance().onDestroy(act);
    }

    // enter game event: 初始化完成，并且玩家角色创建完成之后调用
    public void onEnterGameEvent(UniGameData gamedata)
    {
        UniSdkPlatformManager.getInstance().onEnterGameEvent(gamedata);
        if(reportUniBuyingQuantityReport)
        {
            UniBuyingQuantityReport.getInstance().reportEnterGame(gamedata);
        }
        // ThreeReportManager records this enter-game event as a login, after the platform and
        // buying-quantity calls.
        com.melvetro.unisdk.BuyingQuantity.ThreeReportManager.getInstance().reportLogin(gamedata);
    }

    public void onEnterLoginViewEvent()
    {
        UniSdkPlatformManager.getInstance().onEnterLoginViewEvent();
    }

    // 作用：在游戏退出时调用
    public void onExitGame(UniGameData gamedata)
    {
        UniSdkPlatformManager.getInstance().onExitGame(gamedata);
    }

    // level up event： 玩家升级时调用
    public void onLevelUpEvent(UniGameData gamedata)
    {
        UniSdkPlatformManager.getInstance().onLevelUpEvent(gamedata);
        com.melvetro.unisdk.BuyingQuantity.ThreeReportManager.getInstance().reportRoleUpgrade(gamedata);
    }

    // 作用：Activity的onNewIntent方法，在游戏Activity的onNewIntent中调用
    public void onNewIntent(Activity act, Intent intent) {
        UniSdkPlatformManager.getInstance().onNewIntent(act, intent);
    }

    // 新手流程完成时调用
    public void onNoviceProcessFinish(UniGameData gamedata)
    {
        UniSdkPlatformManager.getInstance().onNoviceProcessFinish(gamedata);
    }

    public void onOpenMainPage(UniGameData gamedata)
    {
        UniSdkPlatformManager.getInstance().onOpenMainPage(gamedata);
    }

    // 作用：游戏暂停时需要调用该接口
    public void onPauseGame(Activity act)
    {
        // The page-pause report is sent before the platform's own pause handling; onResumeGame
        // uses the same order.
        com.melvetro.unisdk.BuyingQuantity.ThreeReportManager.getInstance().reportPagePause(act);
        UniSdkPlatformManager.getInstance().onPauseGame(act);
    }

    // 作用：玩家游戏时长达到30分钟时调用
    public void onPlay30Min(UniGameData gamedata)
    {
        UniSdkPlatformManager.getInstance().onPlay30Min(gamedata);
    }

    // 作用：玩家注册流程完成时调用
    public void onRegisterFinish(UniGameData gamedata)
    {
        UniSdkPlatformManager.getInstance().onRegisterFinish(gamedata);
        if(reportUniBuyingQuantityReport)
        {
            UniBuyingQuantityReport.getInstance().reportRegister(gamedata);
        }
        com.melvetro.unisdk.BuyingQuantity.ThreeReportManager.getInstance().reportRegister(gamedata);
    }

    public void onResUpdate(UniGameData gamedata)
    {
        UniSdkPlatformManager.getInstance().onResUpdate(gamedata);
        if(reportUniBuyingQuantityReport)
        {
            UniBuyingQuantityReport.getInstance().reportLoadRes(gamedata);
        }
    }

    // 作用：游戏重新开始时调用
    public void onRestartGame(Activity act)
    {
        UniSdkPlatformManager.getInstance().onRestartGame(act);
    }

    // 作用：游戏恢复时需要调用该接口
    public void onResumeGame(Activity act)
    {
        com.melvetro.unisdk.BuyingQuantity.ThreeReportManager.getInstance().reportPageResume(act);
        UniSdkPlatformManager.getInstance().onResumeGame(act);
    }

    // 作用：Activity的onSaveInstanceState方法，在游戏Activity的onSaveInstanceState中调用
    public void onSaveInstanceState(Bundle bundle) {
        UniSdkPlatformManager.getInstance().onSaveInstanceState(bundle);
    }

    // 作用：开始游戏
    public void onStartGame(Activity act)
    {
        UniSdkPlatformManager.getInstance().onStartGame(act);
    }

    // 作用：游戏停止时调用
    public void onStopGame(Activity act)
    {
        UniSdkPlatformManager.getInstance().onStopGame(act);
    }

    public void pay(int money, String productId, String productName, String productDesc, String productCode, String expand1, String expand2, String expand3, int scale, UniPayCallback payListener, UniGameData gamedata) {
        // Each pay call replaces the single stored pay listener, so a result still pending from an
        // earlier purchase goes to the new listener. It must be set before the platform pay
        // starts, because CallPayResult and CallPayGetOrderId use it without a check.
        UniListenerManager.getInstance().setPayListener(payListener);
        UniSdkPlatformManager.getInstance().pay(money, productId, productName, productDesc, productCode, expand1, expand2, expand3, scale, gamedata);
    }

    public void setGameDataAccountId(String id) {
        // ignored
    }

    public void setGameDataRoleCreateTime(String roleCreateTime) {
        UniSdkPlatformManager.getInstance().setGameDataRoleCreateTime(roleCreateTime);
    }

    public void setGameDataRoleId(String roleId) {
        UniSdkPlatformManager.getInstance().setGameDataRoleId(roleId);
    }

    public void setGameDataRoleLevel(String roleLevel) {
        UniSdkPlatformManager.getInstance().setGameDataRoleLevel(roleLevel);
    }

    public void setGameDataRoleName(String roleName) {
        UniSdkPlatformManager.getInstance().setGameDataRoleName(roleName);
    }

    public void setGameDataServerId(String serverId) {
        UniSdkPlatformManager.getInstance().setGameDataServerId(serverId);
    }

    public void setGameDataServerName(String serverName) {
        UniSdkPlatformManager.getInstance().setGameDataServerName(serverName);
    }

    public void setHeightRate(double heightRate)
    {
        UniSdkPlatformManager.getInstance().setHeightRate(heightRate);

    }

    public void setLoginPlatform(int platform)
    {
        UniSdkLog.d(TAG, "UniSdkManager : setLoginPlatform");
        UniSdkPlatformManager.getInstance().setLoginPlatform(platform);
    }

    public void setMeanList(List<Integer> meanList)
    {
        UniSdkPlatformManager.getInstance().setMeanList(meanList);
    }

    public void setScreenCapturer(UniIScreenImageCapturer iscreenImageCapturer)
    {
        UniSdkPlatformManager.getInstance().setScreenCapturer(iscreenImageCapturer);
    }
    public int screenDirction = 1;
    public void setScreenDirction(int dirction)
    {
        UniSdkPlatformManager.getInstance().setScreenDirction(dirction);
    }

    public void setUniUid(String uid) {
        // The only writer of _uniUid.
        _uniUid = uid;
    }

    public void showFloatBtn()
    {
        UniSdkPlatformManager.getInstance().showFloatBtn();
    }

    public void showLogo(Activity main, String logoPath, UniShowLogoCallback showlogoListenr)
    {
        // Records main as the current Activity and Context, so getActivity returns it even before
        // init has run.
        setActivity(main);
        // The logo is shown by a Runnable posted to the UI thread, so this method returns before
        // anything is displayed. The callback is handed to the runnable rather than stored in
        // UniListenerManager.
        ShowLogoRunnable showLogoRun = new ShowLogoRunnable(this, showlogoListenr, main, logoPath);
        main.runOnUiThread(showLogoRun);
    }

    public void showRealNameAuth()
    {
       UniSdkPlatformManager.getInstance().showRealNameAuth();
    }
}
