/*
 * Carries no arguments of its own: when run executes, it calls hideFloatBtn on the platform's
 * login channel, or only logs a warning if no loginSdkManager is set at that moment.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.utils.UniSdkLog;

/**
 * Asks the login channel to hide its float button.
 */
final class HideFloatBtnRunnable implements Runnable
{
    final UniSdkPlatformManager platform;

    HideFloatBtnRunnable(UniSdkPlatformManager p)
    {
        platform = p;
    }
    @Override
    public final void run() {
        if (platform.loginSdkManager != null)
        {
        	UniSdkLog.d(platform.logTag, " hideFloatBtn : 调用底层sdk");
        	platform.loginSdkManager.hideFloatBtn();
        }
        else
        	UniSdkLog.w(platform.logTag, "hideFloatBtn : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    }
}
