/*
 * Holds one height rate and passes it unchanged to the login channel when run executes; the value
 * is not range-checked here, and with no loginSdkManager set only a warning is logged.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.utils.UniSdkLog;

/**
 * Forwards the height rate to the login channel.
 */
final class HeightRateRunnable implements Runnable
{
    final UniSdkPlatformManager platform;
    private final double heightRate;

    HeightRateRunnable(UniSdkPlatformManager p, double heightRate)
    {
        platform = p;
        this.heightRate = heightRate;
    }
    @Override
    public final void run() {
        if (platform.loginSdkManager != null)
        {
        	UniSdkLog.d(platform.logTag, " setHeightRate : 调用底层sdk");
        	platform.loginSdkManager.setHeightRate(heightRate);
        }
        else
        	UniSdkLog.w(platform.logTag, "setHeightRate : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    }
}
