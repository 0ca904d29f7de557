/*
 * Runnable that passes a resume event to the manager's login channel, or logs a warning when none
 * is loaded. `UniSdkPlatformManager.onResumeGame` queues it on the UI thread.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;

import com.melvetro.unisdk.utils.UniSdkLog;

final class ResumeGameRunnable implements Runnable
{
    private final Activity activity;
    final UniSdkPlatformManager platform;
    
    ResumeGameRunnable(UniSdkPlatformManager p, Activity act)
    {
    	platform = p;
        // The forwarded activity is the one captured when the task was built, which need not be
        // the manager's stored activity.
        activity = act;
    }
    @Override
    public final void run() {
        if (platform.loginSdkManager != null)
        {
        	UniSdkLog.d(platform.logTag, " onResumeGame : 调用底层sdk");
        	platform.loginSdkManager.onResumeGame(activity);
        }
        else
        	UniSdkLog.w(platform.logTag, "logout : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    }
}
