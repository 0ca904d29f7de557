/*
 * Runnable that passes a list to setMeanList on the platform manager's loginSdkManager, or only
 * logs a warning when no loginSdkManager is set.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.utils.UniSdkLog;

import java.util.List;

final class SetMeanListTask implements Runnable {
	final UniSdkPlatformManager platformManager;
	private final List meanList;

	SetMeanListTask(UniSdkPlatformManager uniSdkPlatformManager, List list) {
		platformManager = uniSdkPlatformManager;
		// A raw List, stored by reference and passed on without element type checks.
		meanList = list;
	}

	@Override
	public final void run() {
		if (platformManager.loginSdkManager != null) {
			UniSdkLog.d(platformManager.logTag, "setMeanList : 调用底层sdk");
			this.platformManager.loginSdkManager.setMeanList(meanList);
		} else {
			UniSdkLog
					.w(platformManager.logTag,
							"login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
		}
	}
}
