/*
 * Runnable that sends a logout request with the given game data to the platform manager's
 * loginSdkManager. When no loginSdkManager is set, it still reports a configuration-error logout
 * result to the game.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkLog;

final class LogoutTask implements Runnable {
    
    final UniSdkPlatformManager platformManager;
    private final UniGameData gameData;

    LogoutTask(UniSdkPlatformManager uniSdkPlatformManager, UniGameData gameData) {
        platformManager = uniSdkPlatformManager;
        this.gameData = gameData;
      
    }

    @Override
    public final void run() {

        if (platformManager.loginSdkManager != null) {
            UniSdkLog.d(platformManager.logTag, " logout : 调用底层sdk");
            // On this path the task itself sends no logout result.
            platformManager.loginSdkManager.logout(gameData);
        } else {
            // Without a loginSdkManager, the failure is sent through UniListenerManager with
            // UNI_CONFIG_ERR so the game still gets a logout result.
            UniSdkLog.w(platformManager.logTag,
                    "logout : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
            //调用logout结果，返回游戏
            UniListenerManager.getInstance().CallLogoutResult("config error", UniErrCode.UNI_CONFIG_ERR);
        }

    }
}
