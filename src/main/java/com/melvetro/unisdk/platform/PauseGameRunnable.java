/*
 * Runnable that passes a pause event for the given activity to the manager's login channel.
 * `UniSdkPlatformManager.onPauseGame` queues it on the UI thread. If no channel is loaded, it only
 * logs a warning.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;

import com.melvetro.unisdk.utils.UniSdkLog;

final class PauseGameRunnable implements Runnable
{
    private final Activity activity;
    final UniSdkPlatformManager platform;
    
    PauseGameRunnable(UniSdkPlatformManager p, Activity act)
    {
    	platform = p;
        activity = act;
    }
    @Override
    public final void run() {
        if (platform.loginSdkManager != null)
        {
        	UniSdkLog.d(platform.logTag, " onPauseGame : 调用底层sdk");
        	platform.loginSdkManager.onPauseGame(activity);
        }
        else
        	UniSdkLog.w(platform.logTag, "logout : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    }
}
