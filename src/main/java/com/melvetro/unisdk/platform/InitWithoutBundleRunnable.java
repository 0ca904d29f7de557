/*
 * Runnable that `UniSdkPlatformManager.init(Activity)` queues on the UI thread to start the loaded
 * login channel with the manager's stored activity.
 */
package com.melvetro.unisdk.platform;

final class InitWithoutBundleRunnable implements Runnable
    {
	final UniSdkPlatformManager platform;

        InitWithoutBundleRunnable(UniSdkPlatformManager p)
        {
        	platform = p;
        }
		@Override
		public final void run() {
			// 登录渠道未加载时不调用
			if (platform.loginSdkManager != null)
				platform.loginSdkManager.init(platform.activity);
		}
}
