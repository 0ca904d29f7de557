/*
 * Adapts the unified SDK's platform template to the GP channel by delegating login, pay, logout,
 * exit and player reports to the GuoPanManager singleton; most other hooks are empty or return
 * fixed values. init must run first, because it hands the activity to the manager and starts the
 * asynchronous fetch of the GP API object, which GpApiCallback later stores. Pay refuses to start
 * until a login reply has set the unified user id.
 */
package com.melvetro.unisdk.channel.guopanimpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import com.melvetro.unisdk.base.UniSdkOpenApi;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.platform.UniSdkManager;
import com.melvetro.unisdk.platform.UniSdkPlatformTemplate;
import com.flamingo.sdk.access.GPApiFactory;

import java.util.List;

public class GuoPanToUniSdkImpl extends UniSdkPlatformTemplate {
	/**
	 * Keeps the activity passed to init, for the pay toast.
	 */
	private Context _ctx = null;
	private static GuoPanToUniSdkImpl instance = null;

	public static GuoPanToUniSdkImpl getInstance() {
		if (instance == null) {
			instance = new GuoPanToUniSdkImpl();
		}
		return instance;
	}

	@Override
	public void init(Activity activity) {
		_ctx = activity;
		GuoPanManager manager = GuoPanManager.getInstance();
		manager.activity = activity;
		// The app id and client secret come from the unified config under the keys appid and
		// clientSecretKey.
		String appId = UniSdkOpenApi.GetInstance().getUniConfig(
				manager.activity, "appid");
		String clientSecret = UniSdkOpenApi.GetInstance().getUniConfig(
				manager.activity, "clientSecretKey");
		// Returns before the API object is ready; GpApiCallback receives it and completes the SDK
		// setup, so manager calls that need gpApi must wait for that.
		GPApiFactory.getGPApiForMarshmellow(manager.activity,
				new GpApiCallback(manager, appId, clientSecret));
	}

	/**
	 * These setters keep nothing; game data reaches the manager only through the event hooks and
	 * createOrder.
	 */
	@Override
	public void setGameDataAccountId(String arg) {
	}

	@Override
	public void setGameDataRoleId(String arg) {
	}

	@Override
	public void setGameDataRoleName(String arg) {
	}

	@Override
	public void setGameDataRoleLevel(String arg) {
	}

	@Override
	public void setGameDataRoleCreateTime(String arg) {
	}

	@Override
	public void setGameDataServerId(String arg) {
	}

	@Override
	public void setGameDataServerName(String arg) {
	}

	@Override
	public String getGameDataAccountId() {
		// Returns null; this class stores no account id.
		return null;
	}

	@Override
	public void setLoginPlatform(int platform) {
	}

	@Override
	public void login(UniGameData data) {
		// The game data argument is not used; the manager posts the GP login to the UI thread.
		GuoPanManager.getInstance().login();
	}

	@Override
	public void onOpenMainPage(UniGameData data) {
	}

	@Override
	public void pay(int money, String productId, String productName,
			String productDesc, String productCode, String expand1,
			String expand2, String expand3, int scale,
			UniGameData data) {
		// GuoPanManager sets this uid when a login reply succeeds. Null or empty means there has
		// been no successful login yet, and pay stops with a toast.
		String user = UniSdkManager.getInstance().getUniUid();
		if (user == null || "".equals(user)) {
			Toast.makeText(_ctx, "非登录状态,请先登录", Toast.LENGTH_SHORT).show();
			return;
		}

		// Only money, product id and name, expand3 as custom data and game data are passed on;
		// the other pay arguments go unused.
		GuoPanManager.getInstance().createOrder(money, productId,
				productName, expand3, data);
	}

	@Override
	public void showFloatBtn() {
	}

	@Override
	public void hideFloatBtn() {
	}

	@Override
	public void setScreenDirction(int dir) {
	}

	@Override
	public void onEnterGameEvent(UniGameData data) {
		// Each event hook stores the data before reporting, because reportPlayerInfo reads
		// gameData; the hooks differ only in the type value they pass.
		GuoPanManager.getInstance().gameData = data;
		GuoPanManager.getInstance().reportPlayerInfo(100);
	}

	@Override
	public void onCreatRoleEvent(UniGameData data) {
		GuoPanManager.getInstance().gameData = data;
		GuoPanManager.getInstance().reportPlayerInfo(102);

	}

	@Override
	public void onLevelUpEvent(UniGameData data) {
		GuoPanManager.getInstance().gameData = data;
		GuoPanManager.getInstance().reportPlayerInfo(101);

	}

	@Override
	public void onExitGame(UniGameData data) {
		GuoPanManager.getInstance().gameData = data;
		GuoPanManager.getInstance().reportPlayerInfo(103);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public void onActivityResult(Activity act, int requestCode, int resultCode,
			Intent data, UniGameData gameData) {

	}

	@Override
	public void setMeanList(List<Integer> meanList) {

	}

	@Override
	public String getChannelId() {

		return null;
	}

	@Override
	public Boolean isGuest() {

		return null;
	}

	@Override
	public void onCreateGame(Activity game) {

	}

	@Override
	public void onDestroy(Activity game) {

	}

	@Override
	public void onPauseGame(Activity game) {

	}

	@Override
	public void onResumeGame(Activity game) {

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

	}

	@Override
	public void onStartGame(Activity game) {

	}

	@Override
	public void onStopGame(Activity game) {

	}

	@Override
	public void checkVersion() {

	}

	@Override
	public void bingAccount() {

	}

	@Override
	public void onNewIntent(Activity game, Intent intent) {

	}

	@Override
	public void onEnterLoginViewEvent() {

	}

	@Override
	public boolean hasFastLogin() {

		// No fast login is offered, so fastLogin below stays empty.
		return false;
	}

	@Override
	public void fastLogin(UniGameData data) {

	}

	@Override
	public void onGameCheckVersionBegin() {
	}

	@Override
	public void onGameCheckVersionEnd(boolean isNeedUpgrade) {
	}

	@Override
	public void onRestartGame(Activity game) {

	}

	@Override
	public void logEvent() {

	}

	@Override
	public void setHeightRate(double heightRate) {

	}

	@Override
	public void logout(UniGameData data) {
		// The data argument is not used; the manager's logout reports success itself.
		GuoPanManager.getInstance().logout();
	}

	@Override
	public void exit(UniGameData data) {
		// The exit flow and its result are left to the manager's ExitObserver.
		GuoPanManager.getInstance().exit();
	}
}
