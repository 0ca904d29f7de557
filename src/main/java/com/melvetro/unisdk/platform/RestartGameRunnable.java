/*
 * Holds the Activity from one onRestartGame call and passes it to the login channel when run
 * executes, or only logs a warning if no loginSdkManager is set.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;

import com.melvetro.unisdk.utils.UniSdkLog;

/**
 * Forwards the Activity given to onRestartGame to the login channel.
 */
final class RestartGameRunnable implements Runnable
{
    final UniSdkPlatformManager platform;
    private final Activity activity;

    RestartGameRunnable(UniSdkPlatformManager p, Activity activity)
    {
        platform = p;
        this.activity = activity;
    }
    @Override
    public final void run() {
        if (platform.loginSdkManager != null)
        {
        	// BeeChannelTest matches this debug line by its text.
        	UniSdkLog.d(platform.logTag, " onRestartGame : 调用底层sdk");
        	platform.loginSdkManager.onRestartGame(activity);
        }
        else
        	UniSdkLog.w(platform.logTag, "onRestartGame : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    }
}
