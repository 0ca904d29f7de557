/*
 * Runnable that forwards a certification-info request to the platform manager's loginSdkManager
 * when one is set, and otherwise only logs a warning.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.utils.UniSdkLog;

final class CertificationInfoTask implements Runnable {
	final UniSdkPlatformManager platformManager;

	CertificationInfoTask(UniSdkPlatformManager uniSdkPlatformManager) {
		platformManager = uniSdkPlatformManager;
	}

	@Override
	public final void run() {
		// The null check happens when run executes, not when the task is built, so whatever
		// loginSdkManager is set at that moment is used.
		if (platformManager.loginSdkManager != null) {
			UniSdkLog.d(platformManager.logTag, "getCertificationInfo : 调用底层sdk");
			this.platformManager.loginSdkManager.getCertificationInfo();
		} else {
			UniSdkLog
					.w(platformManager.logTag,
							"getCertificationInfo : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
		}
	}
}
