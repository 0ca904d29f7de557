/*
 * Runnable that holds one permission-request result and forwards it to the platform manager's
 * loginSdkManager, or only logs a warning when no loginSdkManager is set.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.utils.UniSdkLog;

final class RequestPermissionsResultTask implements Runnable {
    
    final UniSdkPlatformManager platformManager;
    private final int requestCode;
    private final String[] permissions;
    private final int[] grantResults;

    RequestPermissionsResultTask(UniSdkPlatformManager uniSdkPlatformManager, int requestCode, String[] permissions, int[] grantResults) {
    platformManager = uniSdkPlatformManager;
    this.requestCode = requestCode;
    // The arrays are kept by reference, not copied, so the callee sees their contents as they are
    // when run executes. Following the Android permission-result contract, grantResults[i] is the
    // result for permissions[i].
    this.permissions = permissions;
    this.grantResults = grantResults;
   
    }

    @Override
    public final void run() {

        // The requestCode is passed through unchanged so the callee can match it to its own
        // request.
        if (platformManager.loginSdkManager != null) {
            UniSdkLog.d(platformManager.logTag, "onRequestPermissionsResult : 调用底层sdk");
            platformManager.loginSdkManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            UniSdkLog.w(platformManager.logTag,
                    "onRequestPermissionsResult : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
        }

    }
}
