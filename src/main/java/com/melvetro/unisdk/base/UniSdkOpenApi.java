/*
 * Gives the game one singleton entry point to the SDK and passes most calls through unchanged.
 * Activity lifecycle and permission callbacks go to UniSdkPlatformManager. Init, login, logout,
 * payment, event reports, game-data setters, config reads and UI controls go to UniSdkManager, and
 * the log switch goes to UniSdkLog. It keeps no state of its own besides the singleton, so results
 * and call order are governed by those managers. The static game-data setters can be called
 * without ever obtaining the instance.
 */
package com.melvetro.unisdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.listener.UniIScreenImageCapturer;
import com.melvetro.unisdk.listener.UniInitCallback;
import com.melvetro.unisdk.listener.UniLoginCallback;
import com.melvetro.unisdk.listener.UniLogoutCallback;
import com.melvetro.unisdk.listener.UniPayCallback;
import com.melvetro.unisdk.listener.UniShowLogoCallback;
import com.melvetro.unisdk.platform.UniSdkManager;
import com.melvetro.unisdk.platform.UniSdkPlatformManager;
import com.melvetro.unisdk.utils.UniSdkLog;

import java.util.List;

public class UniSdkOpenApi {
	/**
	 * Created lazily by GetInstance on its first call; the private constructor makes that the only
	 * way to get an instance.
	 */
	private static UniSdkOpenApi instance = null;
	/**
	 * Public static Integer values 1, 2 and 3 that callers can read without an instance.
	 */
	public static Integer BEESDK_MEAN_LOGOUT = 1;
	public static Integer BEESDK_MEAN_SECURITY = 2;
	public static Integer BEESDK_MEAN_CUSTOMER_SERVICE = 3;

	/**
	 * Returns the one shared instance, creating it on the first call; every later call returns
	 * that same object.
	 */
	public static UniSdkOpenApi GetInstance() {
		if (instance == null) {
			instance = new UniSdkOpenApi();
		}

		return instance;
	}

	private UniSdkOpenApi() {
	}



	/* ****************SDK初始化相关**************************/

	/**
	 * 游戏需要在各生命周期添加SDK的响应方法<br>
	 *
	 * @param savedInstanceState
	 */
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// Each lifecycle method below passes its arguments to the UniSdkPlatformManager singleton
		// and returns nothing, so the game gets no result back from these calls.
		UniSdkPlatformManager.getInstance().onSaveInstanceState(savedInstanceState);
	}

	public void onResumeGame(Activity activity) {
		UniSdkPlatformManager.getInstance().onResumeGame(activity);
	}

	public void onRestartGame(Activity activity) {
		UniSdkPlatformManager.getInstance().onRestartGame(activity);
	}

	public void onStopGame(Activity activity) {
		UniSdkPlatformManager.getInstance().onStopGame(activity);
	}

	public void onPauseGame(Activity activity) {
		UniSdkPlatformManager.getInstance().onPauseGame(activity);
	}

	public void onStartGame(Activity activity) {
		UniSdkPlatformManager.getInstance().onStartGame(activity);
	}

	public void onDestroy(Activity activity) {
		UniSdkPlatformManager.getInstance().onDestroy(activity);
	}

	public void onConfigurationChanged(Configuration config) {
		UniSdkPlatformManager.getInstance().onConfigurationChanged(config);
	}

	/**
	 * Takes the Android onActivityResult values plus the game's UniGameData and forwards all five
	 * unchanged.
	 */
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, UniGameData gd) {
		UniSdkPlatformManager.getInstance().onActivityResult(activity, requestCode, resultCode, data, gd);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		UniSdkPlatformManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * onExitGame goes to UniSdkPlatformManager, whereas UniExit below goes to
	 * UniSdkManager.exitgame; the two are separate paths.
	 */
	public void onExitGame(UniGameData gd) {
		UniSdkPlatformManager.getInstance().onExitGame(gd);
	}

	public void onCreateGame(Activity activity) {
		UniSdkPlatformManager.getInstance().onCreateGame(activity);
	}

	public void onNewIntent(Activity activity, Intent intent) {
		UniSdkPlatformManager.getInstance().onNewIntent(activity, intent);
	}

	/**
	 * 游戏初始化<br>
	 *
	 * @param activity              游戏的Activity
	 * @param uls                   登出监听
	 * @param savedInstanceState    游戏的其它配置项
	 * @param initListener          游戏初始化回调接口
	 */
	public void UniInit(Activity activity, Bundle savedInstanceState, UniInitCallback initListener,
			UniLogoutCallback uls) {
        // Both overloads hand initialisation to UniSdkManager; this one also passes the saved
        // Bundle, the other omits it. The logout callback is given here at init, since UniLogout
        // itself takes no listener.
        UniSdkManager.getInstance().init(activity, savedInstanceState, initListener, uls);



	}

	public void UniInit(Activity activity, UniInitCallback initListener, UniLogoutCallback uls) {
        UniSdkManager.getInstance().init(activity, initListener, uls);
	}

	public void UniSetLoginPlatform(int platform) {
        UniSdkManager.getInstance().setLoginPlatform(platform);
	}

	/* ****************账号登录相关**************************/

	/**
	 * 启动渠道登录
	 *
	 * @param loginListener
	 */
	public void UniLogin(UniLoginCallback loginListener) {
        // The method returns nothing, so the login outcome reaches the game only through
        // loginListener.
        UniSdkManager.getInstance().login(loginListener);
	}

	/**
	 * 游客登录，此处为空实现
	 *
	 * @param acticity
	 * @param loginListener
	 */
	public void UniGuestLogin(Context acticity, UniLoginCallback loginListener) {

		return;
	}

	/**
	 * 快速登录，此处为空实现
	 *
	 * @param acticity
	 * @param loginListener
	 */
	public void UniFastLogin(Context acticity, UniLoginCallback loginListener) {

		return;
	}

	/**
	 * 调用渠道注销账户的接口
	 *
	 * @param gamedata
	 */
	public void UniLogout(UniGameData gamedata) {
        // No callback is passed here; the only logout callback this class accepts is the one given
        // to UniInit.
        UniSdkManager.getInstance().logout(gamedata);
	}

	/* ****************账号支付相关**************************/

	/**
	 * 调用渠道支付界面<br>
	 *
	 * @param gameData    游戏角色相应数据
	 * @param money       支付金额
	 * @param productId   游戏物品的id
	 * @param productName 游戏物品的name
	 * @param productDesc 游戏物品的描述
	 * @param productCode 游戏内支付条目id
	 * @param expand1     透传参数
	 * @param expand2     透传参数
	 * @param expand3     透传参数
	 * @param payListener 支付监听
	 */
	public void UniPay(int money, String productId, String productName, String productDesc, String productCode,
			String expand1, String expand2, String expand3, int scale, UniPayCallback payListener,
			UniGameData gameData) {

        // Forwards all eleven arguments in the same order, with money and scale as plain ints; the
        // outcome reaches the game only through payListener.
        UniSdkManager.getInstance().pay(money, productId, productName, productDesc, productCode, expand1, expand2,
                expand3, scale, payListener, gameData);

	}

	/**
	 * 资源更新时上报游戏数据<br>
	 *
	 * @param gamedata
	 */
	public void onResUpdate(UniGameData gamedata) {

		UniSdkManager.getInstance().onResUpdate(gamedata);
	}

	// 上报游戏数据相关/////////////////////////////
	/**
	 * 进入登陆界面上报数据<br>
	 *
	 */
	public void onEnterLoginView() {

		// Each report method below forwards to the matching UniSdkManager method, whose name
		// differs in places: onEnterLoginView goes to onEnterLoginViewEvent, onCreatRole to
		// onCreatRoleEvent, onEnterGame to onEnterGameEvent and onLevelUp to onLevelUpEvent.
		UniSdkManager.getInstance().onEnterLoginViewEvent();

	}

	/**
	 * 注册完成上报
	 *
	 * @param gamedata
	 */
	public void onRegisterFinish(UniGameData gamedata) {


		UniSdkManager.getInstance().onRegisterFinish(gamedata);
	}

	/**
	 * 新手流程完成上报
	 *
	 * @param gamedata
	 */
	public void onNoviceProcessFinish(UniGameData gamedata) {

        UniSdkManager.getInstance().onNoviceProcessFinish(gamedata);
	}

	/**
	 * 打开主场景或主界面
	 *
	 * @param gamedata
	 */
	public void onOpenMainPage(UniGameData gamedata) {
		UniSdkManager.getInstance().onOpenMainPage(gamedata);
	}


	/**
	 * 游戏时长满30分钟时上报
	 * @param gamedata
	 */
	public void onPlay30Min(UniGameData gamedata) {

       UniSdkManager.getInstance().onPlay30Min(gamedata);
	}

	/**
	 * 角色创建时上报
	 *
	 * @param gd
	 */
	public void onCreatRole(UniGameData gd) {

		UniSdkManager.getInstance().onCreatRoleEvent(gd);
	}

	/**
	 * 角色进入游戏时上报
	 *
	 * @param gd
	 */
	public void onEnterGame(UniGameData gd) {
		UniSdkManager.getInstance().onEnterGameEvent(gd);
	}

	/**
	 * 角色升级时上报
	 *
	 * @param gd
	 */
	public void onLevelUp(UniGameData gd) {

		UniSdkManager.getInstance().onLevelUpEvent(gd);
	}

	/**
	 * 退出游戏<br>
	 * 正常退出游戏时，调用此方法，弹出退出提示框
	 *
	 * @param gameData 游戏角色相应数据
	 */
	public void UniExit(UniGameData gameData) {

		// Forwards to UniSdkManager.exitgame; this method itself does not finish the Activity.
		UniSdkManager.getInstance().exitgame(gameData);

	}

	/**
	 * 显示实名认证
	 */
	public void showRealNameAuth() {
		UniSdkManager.getInstance().showRealNameAuth();

	}

	/**
	 * 设置游戏数据中的账号Id
	 *
	 * @param data
	 */
	public static void setGameDataAccountId(String data) {

        // These static setters go straight to the UniSdkManager singleton, so they work without
        // GetInstance; each passes one string value of the role or server data, role level and
        // create time included.
        UniSdkManager.getInstance().setGameDataAccountId(data);
	}

	public static void setGameDataRoleName(String data) {
        UniSdkManager.getInstance().setGameDataRoleName(data);
	}

	public static void setGameDataRoleLevel(String data) {
        UniSdkManager.getInstance().setGameDataRoleLevel(data);
	}

	public static void setGameDataRoleId(String data) {
        UniSdkManager.getInstance().setGameDataRoleId(data);
	}

	public static void setGameDataServerId(String data) {
        UniSdkManager.getInstance().setGameDataServerId(data);
	}

	public static void setGameDataServerName(String data) {
        UniSdkManager.getInstance().setGameDataServerName(data);
	}

	public static String getGameDataAccountId() {

		return null;

	}

	public static void setGameDataRoleCreateTime(String data) {
        UniSdkManager.getInstance().setGameDataRoleCreateTime(data);
	}

	/**
	 * 获取配置数据<br>
	 *
	 * @param key 输入参数:key
	 * @return 返回参数：value
	 */
	public String getUniConfig(Context context, String key) {
		// Reads a string value for the key through UniSdkManager with the given Context; what
		// comes back for an unknown key is decided there.
		return UniSdkManager.getInstance().getUniConfig(context, key);
	}

	public String getUniConfigByPaySdkData(Context context, String key) {
		// Same key-to-string lookup, through UniSdkManager.getUniConfigByPaySdkData instead.
		return UniSdkManager.getInstance().getUniConfigByPaySdkData(context, key);
	}

	public String getPlatformConfigByName(String key) {
		return null;
	}

	/**
	 * 获取渠道Id<br>
	 *
	 * @return 返回参数：渠道编号
	 */
	public String getChannelId() {
		return UniSdkManager.getInstance().getChannelId();
	}

	/**
	 * 设备Id，此处总是返回null<br>
	 */
	public String getUniDeviceID() {
		return null;
	}

	/**
	 * 当前账号的Uid<br>
	 */
	public String getUniUid() {
		// Returns the uid UniSdkManager holds; in the channel code here, BeeSdkWebHandler sets it
		// from a successful login verification reply.
		return UniSdkManager.getInstance().getUniUid();
	}

	public void setScreenDirction(int dic) {
        UniSdkManager.getInstance().setScreenDirction(dic);
	}

	public void ShowFloatBtn() {

        // The float-button, height-rate, menu-list, screen-capturer and forum calls all pass
        // straight to UniSdkManager with their arguments unchanged.
        UniSdkManager.getInstance().showFloatBtn();
	}

	public void HideFloatBtn() {
        UniSdkManager.getInstance().hideFloatBtn();
	}

	public void setHeightRate(double rate) {

        UniSdkManager.getInstance().setHeightRate(rate);
	}

	public void setMeanList(List<Integer> list) {

        UniSdkManager.getInstance().setMeanList(list);
	}

	public void setScreenCapturer(UniIScreenImageCapturer capturer) {
        UniSdkManager.getInstance().setScreenCapturer(capturer);
	}

	public void jumpToForum() {
        UniSdkManager.getInstance().jumpToForum();
	}

	/**
	 * Switches UniSdkLog on or off.
	 */
	public void setLogStatus(boolean enabled) {
		// Calls UniSdkLog directly rather than either manager.
		UniSdkLog.setOpenLog(enabled);
	}

	public void onGameCheckVersionBegin() {

		return;
	}

	public void onGameCheckVersionEnd() {
		return;
	}

	public void onGameInitEnd() {
		return;
	}

	public void logEvent() {
        UniSdkManager.getInstance().logEvent();
	}

	public void ShowLogo(Activity activity, UniShowLogoCallback callback) {
        // Passes the fixed file name uni_logo.png; the game chooses only the Activity and the
        // callback, not the image.
        UniSdkManager.getInstance().showLogo(activity, "uni_logo.png", callback);
	}

}
