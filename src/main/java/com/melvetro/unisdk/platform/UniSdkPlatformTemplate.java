/*
 * Defines the contract a concrete channel SDK adapter fills in: login, logout, payment, game-data
 * setters, analytics events and forwarding of Activity lifecycle callbacks. Every concrete
 * subclass must implement the abstract methods. The methods with empty bodies are optional hooks
 * that do nothing unless overridden. The class holds no state of its own, so data stored through
 * the setters lives in the subclass.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.listener.UniIScreenImageCapturer;

import java.util.List;

/**
 * 底层sdk模板类
 * 
 */
public abstract class UniSdkPlatformTemplate {

	/**
	 * 初始init接口
	 * 
	 * @param activity
	 */
	public abstract void init(Activity activity);

	public abstract void setMeanList(List<Integer> meanList);

	/**
	 * Optional hook; if a subclass does not override it, calling it has no effect.
	 */
	public void jumpToForum() {
	}

	/**
	 * Optional hook with an empty default body.
	 */
	public void getCertificationInfo() {
	}

	public abstract void setLoginPlatform(int loginplatform);

	/**
	 * This two-argument init has an empty default body and is separate from the abstract
	 * init(Activity); calls to it reach the subclass only if the subclass overrides this overload.
	 */
	public void init(Activity a, Bundle data) {
	};

	/**
	 * Empty by default, so the capturer is ignored unless a subclass stores it.
	 */
	public void setScreenCapturer(UniIScreenImageCapturer capturer) {
	}

	/**
	 * 对底层sdk的生命周期方法，强制转屏事件传入参数
	 * 
	 * @param screenDirction
	 */
	public abstract void setScreenDirction(int screenDirction);

	public abstract void setHeightRate(double hight);

	/**
	 * Empty by default; the report parameters are dropped unless a subclass overrides it.
	 */
	public void initReport(List<Integer> params) {

	}

	/**
	 * Every game-data setter takes a String, including level and create time, so any number
	 * conversion is left to the subclass.
	 */
	public abstract void setGameDataAccountId(String AccountId);

	public abstract void setGameDataRoleName(String RoleName);

	public abstract void setGameDataRoleId(String subServerRoleId);

	public abstract void setGameDataRoleLevel(String level);

	public abstract void setGameDataRoleCreateTime(String createTime);

	public abstract void setGameDataServerId(String serverId);

	public abstract void setGameDataServerName(String serverName);

	/**
	 * Only the account id has a getter here; other game data stored through the setters cannot be
	 * read back through this type.
	 */
	public abstract String getGameDataAccountId();

	/**
	 * create activity
	 */
	public abstract void onCreateGame(Activity activity);

	public abstract  void logEvent();
	
	public abstract void onOpenMainPage(UniGameData data);
	
	public abstract void showFloatBtn();

	public abstract void hideFloatBtn();
	
	public abstract 	void checkVersion();
	
	/**
	 * Returns a boxed Boolean, so an implementation may return null, and a caller that unboxes it
	 * would then get a NullPointerException.
	 */
	public abstract 	Boolean isGuest();
	
	
	 /**
     * 返回渠道号
     */
    public abstract 	String getChannelId();
	
	/**
	 * hasFastLogin lets a caller check before calling fastLogin; this type does not enforce that
	 * order.
	 */
	public abstract boolean hasFastLogin();
	
	public abstract void fastLogin(UniGameData data);

	public abstract  void bingAccount();
	
	

	/**
	 * 登陆接口封装
	 * 
	 * @param data
	 */
	public abstract void login(UniGameData data);

	/**
	 * 登出接口封装
	 * 
	 * @param data
	 */
	public abstract void logout(UniGameData data);

	/**
	 * 支付接口封装
	 */
	public abstract void pay(int money, String productId, String productName,
			String productDesc, String productCode, String expand1,
			String expand2, String expand3, int scale,
			UniGameData gameData);

	/** activity的生命周期方法,onStart，在activity.onStart中调用 */
	public abstract void onStartGame(Activity activity);

	/** activity的生命周期方法,onResume，在activity.onResume中调用 */
	public abstract void onResumeGame(Activity activity);

	/** activity的生命周期方法,onPause，在activity.onPause中调用 */
	public abstract void onPauseGame(Activity activity);

	/** activity的生命周期方法,onStop，在activity.onStop中调用 */
	public abstract void onStopGame(Activity activity);

	/** activity的生命周期方法,onDestroy，在activity.onDestroy中调用 */
	public abstract void onDestroy(Activity activity);

	/** activity的生命周期方法,onRestart，在activity.onRestart中调用 */
	public abstract void onRestartGame(Activity activity);

	/** activity的生命周期方法,onNewIntent，在activity.onNewIntent中调用 */
	public abstract void onNewIntent(Activity activity, Intent intent);

	/**
	 * activity的生命周期方法,onActivityResult，在activity.onActivityResult中调用
	 */
	public abstract void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data, UniGameData _gameData);

	/**
	 * activity的生命周期方法,onConfigurationChanged，在activity.onConfigurationChanged中调用
	 */
	public abstract void onConfigurationChanged(Configuration newConfig);

	/**
	 * activity的生命周期方法,onSaveInstanceState，在activity.onSaveInstanceState中调用
	 */
	public abstract void onSaveInstanceState(Bundle outState);

	/**
	 * 游戏进入登录界面埋点
	 */
	public abstract void onEnterLoginViewEvent();

	/**
	 * @param gameData
	 *            游戏进入游戏后埋点方法
	 */
	public abstract void onEnterGameEvent(UniGameData gameData);

	/**
	 * @param gameData
	 *            游戏升级事件埋点
	 */
	public abstract void onLevelUpEvent(UniGameData gameData);

	/**
	 * @param gameData
	 *            游戏创建角色事件埋点
	 */
	public abstract void onCreatRoleEvent(UniGameData gameData);

	/**
	 * @param gameData
	 *            游戏退出游戏事件埋点
	 */
	public abstract void onExitGame(UniGameData gameData);

	/**
	 * 游戏退出 sdk
	 * 
	 * @param gameData
	 */
	public abstract void exit(UniGameData gameData);

	/**
	 * 游戏开始检查版本
	 */
	public abstract void onGameCheckVersionBegin();

	/**
	 * @param state
	 *            游戏结束检查版本
	 */
	public abstract void onGameCheckVersionEnd(boolean state);

	/**
	 * 30分钟时长
	 */
	public void onPlay30Min(UniGameData gamedata) {
	}

	/**
	 * 注册完成
	 * 
	 * @param data
	 */
	public void onRegisterFinish(UniGameData data) {
	}

	/**
	 * 新手流程完成
	 * 
	 * @param data
	 */
	public void onNoviceProcessFinish(UniGameData data) {
	}

	/**
	 * 资源下载完成
	 * 
	 * @param data
	 */
	public void onResUpdate(UniGameData data) {
	}

	/**
	 * @param requestCode
	 * @param permissions
	 * @param grantResults
	 */
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
	};

	/**
	 * Empty by default, like the other optional hooks.
	 */
	public void showRealNameAuth() {
	}
}
