/*
 * Holds one Configuration so the change can reach the login channel later, when run executes; with
 * no loginSdkManager set at that point, only a warning is logged.
 */
package com.melvetro.unisdk.platform;

import android.content.res.Configuration;

import com.melvetro.unisdk.utils.UniSdkLog;

/**
 * Forwards a configuration change to the login channel.
 */
final class ConfigurationChangedRunnable implements Runnable
{
    final UniSdkPlatformManager platform;
    private final Configuration config;

    ConfigurationChangedRunnable(UniSdkPlatformManager p, Configuration config)
    {
        platform = p;
        this.config = config;
    }
    @Override
    public final void run() {
        if (platform.loginSdkManager != null)
        {
        	// BeeChannelTest finds this call by the debug line's text, so its wording is checked.
        	UniSdkLog.d(platform.logTag, " onConfigurationChanged : 调用底层sdk");
        	platform.loginSdkManager.onConfigurationChanged(config);
        }
        else
        	UniSdkLog.w(platform.logTag, "onConfigurationChanged : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    }
}
