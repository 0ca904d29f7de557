/*
 * Runnable that carries an Activity to loginSdkManager.onDestroy on the platform manager, or logs
 * a warning when no loginSdkManager is set.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;

import com.melvetro.unisdk.utils.UniSdkLog;

final class DestroyTask implements Runnable {
    
    final UniSdkPlatformManager platformManager;
    /**
     * Captured at construction and passed unchanged to onDestroy when the task runs.
     */
    private final Activity activity;

    DestroyTask(UniSdkPlatformManager uniSdkPlatformManager, Activity activity) {
        platformManager = uniSdkPlatformManager;
        this.activity = activity;
      
    }

    @Override
    public final void run() {

        // With no loginSdkManager, nothing reports back to the caller; the destroy request is only
        // logged and dropped.
        if (platformManager.loginSdkManager != null) {
            UniSdkLog.d(platformManager.logTag, " onDestroy : 调用底层sdk");
            platformManager.loginSdkManager.onDestroy(activity);
        } else {
            UniSdkLog.w(platformManager.logTag,
                    "logout : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
        }

    }
}
