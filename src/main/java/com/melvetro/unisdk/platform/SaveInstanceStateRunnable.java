/*
 * Holds the Bundle of one onSaveInstanceState call and hands that same object to the login channel
 * when run executes; without a loginSdkManager, only a warning is logged.
 */
package com.melvetro.unisdk.platform;

import android.os.Bundle;

import com.melvetro.unisdk.utils.UniSdkLog;

/**
 * Forwards the state bundle to the login channel.
 */
final class SaveInstanceStateRunnable implements Runnable
{
    final UniSdkPlatformManager platform;
    private final Bundle outState;

    SaveInstanceStateRunnable(UniSdkPlatformManager p, Bundle outState)
    {
        platform = p;
        this.outState = outState;
    }
    @Override
    public final void run() {
        if (platform.loginSdkManager != null)
        {
        	// BeeChannelTest matches this debug line by its text.
        	UniSdkLog.d(platform.logTag, " onSaveInstanceState : 调用底层sdk");
        	platform.loginSdkManager.onSaveInstanceState(outState);
        }
        else
        	UniSdkLog.w(platform.logTag, "onSaveInstanceState : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    }
}
