/*
 * Runnable that asks the platform manager's loginSdkManager to open the forum, or only logs a
 * warning when no loginSdkManager is set.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.utils.UniSdkLog;

final class JumpToForumTask implements Runnable {
    final UniSdkPlatformManager platformManager;

    JumpToForumTask(UniSdkPlatformManager uniSdkPlatformManager) {
        platformManager = uniSdkPlatformManager;
        
    }

    @Override
    public final void run() {

        // The manager's field is read at run time, so a loginSdkManager assigned after the task
        // was created is still reached.
        if (platformManager.loginSdkManager != null) {
            UniSdkLog.d(platformManager.logTag, "jumpToForum : 调用底层sdk");
            platformManager.loginSdkManager.jumpToForum();
        } else {
            UniSdkLog.w(platformManager.logTag,
                    "jumpToForum : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
        }

    }
}
