/*
 * Adapts the platform template to this channel. Init, login, logout, pay, the float button, the
 * menu list, height rate and real-name auth are handed to BeeSdkWebHandler, and exit opens its own
 * confirm dialog bound to that handler. init must run first: it stores the Activity here for the
 * pay toast and, through the handler, sets the static gameActivity that login and exit use.
 */
package com.melvetro.unisdk.channel.beeimpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.platform.UniSdkManager;
import com.melvetro.unisdk.platform.UniSdkPlatformTemplate;
import com.melvetro.unisdk.utils.CommonDialog;

import java.util.List;

public class BeeToUniSdkImpl extends UniSdkPlatformTemplate {
	private static BeeToUniSdkImpl instance = null;
	/**
	 * Set in init and used only as the Context for the not-logged-in toast in pay.
	 */
	private Context _ctx = null;

	public static BeeToUniSdkImpl getInstance() {
		if (instance == null)
			instance = new BeeToUniSdkImpl();

		return instance;
	}

	@Override
	public void onGameCheckVersionBegin() {
		
	}

	@Override
	public void onGameCheckVersionEnd(boolean uploaded) {
		
	}

	@Override
	public void checkVersion() {
		
	}

	@Override
	public String getChannelId() {
		return null;
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		
	}



	@Override
	public void onResumeGame(Activity activity) {
		
	}

	@Override
	public void onRestartGame(Activity activity) {
		
	}

	@Override
	public void onStopGame(Activity activity) {
		
	}

	@Override
	public void onPauseGame(Activity activity) {
		
	}

	@Override
	public void onStartGame(Activity activity) {
		
	}

	@Override
	public void onDestroy(Activity activity) {
		
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, UniGameData gd) {
		
	}

	@Override
	public void onExitGame(UniGameData gd) {
		
	}

	@Override
	public void onCreateGame(Activity activity) {
		
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		
	}

	@Override
	public String getGameDataAccountId() {
		return null;
	}

	@Override
	public void setGameDataRoleName(String roleName) {
		
	}

	@Override
	public void setGameDataRoleLevel(String roleLevel) {
		
	}

	@Override
	public void setGameDataRoleId(String roleId) {
		
	}

	@Override
	public void setGameDataServerId(String serverId) {
		
	}

	@Override
	public void setGameDataServerName(String serverName) {
		
	}

	@Override
	public void setGameDataAccountId(String accountId) {
		
	}

	@Override
	public void setGameDataRoleCreateTime(String roleCreateTime) {
		
	}

	@Override
	public void setLoginPlatform(int platform) {
		
	}

	@Override
	public void onEnterLoginViewEvent() {
		
	}

	@Override
	public void init(Activity activity) {
		// Keeps the Activity before the handler starts its config request.
		_ctx = activity;
		BeeSdkWebHandler.getInstance().init(activity);
	}
	
	@Override
	public void login(UniGameData gamedata) {
		BeeSdkWebHandler beeSdkHandler = BeeSdkWebHandler.getInstance();
		// Uses the static Activity set by BeeSdkWebHandler.init; gameActivity is null until then,
		// so init has to come first. The runnable runs on the UI thread with the shared handler.
		BeeSdkWebHandler.gameActivity.runOnUiThread(new BeeLoginRunnable(beeSdkHandler));
	}

	@Override
	public void logout(UniGameData gamedata) {
		BeeSdkWebHandler.logout();
	}

	@Override
	public void exit(UniGameData gamedata) {

		// The dialog is shown on the handler's Activity, and ExitConfirmListener gets the shared
		// handler, so what happens on confirm is decided there.
		BeeSdkWebHandler beeSdkHandler = BeeSdkWebHandler.getInstance();
		
		// 弹出退出确认框
		CommonDialog dialog = new CommonDialog.Builder(BeeSdkWebHandler.gameActivity).setTitle("退出游戏").setContent("你确定要退出游戏吗?")
				.setOnCommonDialogClick(new ExitConfirmListener(beeSdkHandler)).create();
		dialog.show();
	}

	@Override
	public void pay(final int money, final String productId, final String productName, final String productDesc,
			final String productCode, final String expand1, final String expand2, final String expand3,
			final int scale, final UniGameData gameData) {
		// Payment goes ahead only when UniSdkManager holds a non-null, non-empty uid, which the
		// login reply in BeeSdkWebHandler sets; otherwise a short toast is shown and nothing is
		// sent.
		String uid = UniSdkManager.getInstance().getUniUid();
		if(uid != null && !uid.equals("")){
			// Only expand3 is forwarded, as customData; productCode, expand1, expand2 and scale
			// are not passed on.
			BeeSdkWebHandler.getInstance().pay(money, productId, productName, productDesc, expand3, gameData);
		}else{
			Toast.makeText(_ctx, "非登录状态,请先登录", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onOpenMainPage(UniGameData gamedata) {

	}
	@Override
	public void setMeanList(List<Integer> list) {
		BeeSdkWebHandler.setMeanList(list);
	}
	@Override
	public void fastLogin(UniGameData gamedata) {
		
	}

	@Override
	public boolean hasFastLogin() {
		return false;
	}

	@Override
	public Boolean isGuest() {
		return null;
	}

	

	@Override
	public void onEnterGameEvent(UniGameData gamedata) {
		
	}

	@Override
	public void onLevelUpEvent(UniGameData gamedata) {
		
	}

	@Override
	public void onCreatRoleEvent(UniGameData gd) {
		
	}

	@Override
	public void logEvent() {
		
	}

	@Override
	public void setScreenDirction(int dic) {
		
	}

	@Override
	public void showFloatBtn() {
		// Static handler call that records the request and reaches the platform with the stored
		// gameActivity.
		BeeSdkWebHandler.showFloatBtn();
	}

	@Override
	public void hideFloatBtn() {
		BeeSdkWebHandler.hideFloatBtn();
	}

	@Override
	public void setHeightRate(double rate) {
		BeeSdkWebHandler.setHeightRate(rate);
	}

	@Override
	public void showRealNameAuth() {
		BeeSdkWebHandler.showRealNameAuth();
	}

	@Override
	public void bingAccount() {
		
	}

}
