/*
 * Holds the Activity and the Intent of one onNewIntent call and hands both to the login channel
 * when run executes; with no loginSdkManager set at that moment, only a warning is logged.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;
import android.content.Intent;

import com.melvetro.unisdk.utils.UniSdkLog;

/**
 * Forwards a new intent to the login channel.
 */
final class NewIntentRunnable implements Runnable
{
    final UniSdkPlatformManager platform;
    private final Activity activity;
    private final Intent intent;

    NewIntentRunnable(UniSdkPlatformManager p, Activity activity, Intent intent)
    {
        platform = p;
        this.activity = activity;
        this.intent = intent;
    }
    @Override
    public final void run() {
        if (platform.loginSdkManager != null)
        {
        	// BeeChannelTest matches this debug line by its text.
        	UniSdkLog.d(platform.logTag, " onNewIntent : 调用底层sdk");
        	platform.loginSdkManager.onNewIntent(activity, intent);
        }
        else
        	UniSdkLog.w(platform.logTag, "onNewIntent : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    }
}
