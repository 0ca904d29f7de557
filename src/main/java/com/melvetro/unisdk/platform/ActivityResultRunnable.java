/*
 * Captures the arguments of one onActivityResult call so the forward to the login channel can run
 * later as a Runnable; the references are kept as given. If the platform has no loginSdkManager
 * when it runs, only a warning is logged and the result goes nowhere.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;
import android.content.Intent;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.utils.UniSdkLog;

/**
 * Forwards an activity result, with the game data, to the login channel.
 */
final class ActivityResultRunnable implements Runnable
{
    final UniSdkPlatformManager platform;
    private final Activity activity;
    private final int requestCode;
    private final int resultCode;
    private final Intent data;
    private final UniGameData gameData;

    ActivityResultRunnable(UniSdkPlatformManager p, Activity activity, int requestCode, int resultCode, Intent data, UniGameData gameData)
    {
        platform = p;
        this.activity = activity;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
        this.gameData = gameData;
    }
    @Override
    public final void run() {
        // The manager is read when run executes, not when the runnable is built.
        if (platform.loginSdkManager != null)
        {
        	UniSdkLog.d(platform.logTag, " onActivityResult : 调用底层sdk");
        	platform.loginSdkManager.onActivityResult(activity, requestCode, resultCode, data, gameData);
        }
        else
        	UniSdkLog.w(platform.logTag, "onActivityResult : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    }
}
