/*
 * Holds the game data for one login request and passes it to the login channel's login when run
 * executes. With no loginSdkManager set at that moment, only a warning is logged, and this code
 * reports nothing back to the caller.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.utils.UniSdkLog;

/**
 * Forwards the login request to the login channel.
 */
final class LoginRunnable implements Runnable
{
    final UniSdkPlatformManager platform;
    private final UniGameData gameData;

    LoginRunnable(UniSdkPlatformManager p, UniGameData gameData)
    {
        platform = p;
        this.gameData = gameData;
    }
    @Override
    public final void run() {
        if (platform.loginSdkManager != null)
        {
        	UniSdkLog.d(platform.logTag, " login : 调用底层sdk");
        	platform.loginSdkManager.login(gameData);
        }
        else
        	UniSdkLog.w(platform.logTag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    }
}
