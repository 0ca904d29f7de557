/*
 * Holds the Activity from one onStartGame call and passes it to the login channel when run
 * executes, or only logs a warning if no loginSdkManager is set.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;

import com.melvetro.unisdk.utils.UniSdkLog;

/**
 * Forwards the Activity given to onStartGame to the login channel.
 */
final class StartGameRunnable implements Runnable
{
    final UniSdkPlatformManager platform;
    private final Activity activity;

    StartGameRunnable(UniSdkPlatformManager p, Activity activity)
    {
        platform = p;
        this.activity = activity;
    }
    @Override
    public final void run() {
        if (platform.loginSdkManager != null)
        {
        	// BeeChannelTest matches this debug line by its text.
        	UniSdkLog.d(platform.logTag, " onStartGame : 调用底层sdk");
        	platform.loginSdkManager.onStartGame(activity);
        }
        else
        	UniSdkLog.w(platform.logTag, "onStartGame : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    }
}
