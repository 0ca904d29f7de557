/*
 * Holds the Activity from one onStopGame call and passes it to the login channel when run
 * executes, or only logs a warning if no loginSdkManager is set.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;

import com.melvetro.unisdk.utils.UniSdkLog;

/**
 * Forwards the Activity given to onStopGame to the login channel.
 */
final class StopGameRunnable implements Runnable
{
    final UniSdkPlatformManager platform;
    private final Activity activity;

    StopGameRunnable(UniSdkPlatformManager p, Activity activity)
    {
        platform = p;
        this.activity = activity;
    }
    @Override
    public final void run() {
        if (platform.loginSdkManager != null)
        {
        	// BeeChannelTest matches this debug line by its text.
        	UniSdkLog.d(platform.logTag, " onStopGame : 调用底层sdk");
        	platform.loginSdkManager.onStopGame(activity);
        }
        else
        	UniSdkLog.w(platform.logTag, "onStopGame : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    }
}
