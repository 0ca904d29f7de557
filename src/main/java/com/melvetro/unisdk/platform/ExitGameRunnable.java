/*
 * Holds the game data of one exit so the login channel's onExitGame can be called later; when run
 * finds no loginSdkManager, it logs a warning and drops the call.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.utils.UniSdkLog;

/**
 * Forwards the exit-game event, with its game data, to the login channel.
 */
final class ExitGameRunnable implements Runnable
{
    final UniSdkPlatformManager platform;
    private final UniGameData gameData;

    ExitGameRunnable(UniSdkPlatformManager p, UniGameData gameData)
    {
        platform = p;
        this.gameData = gameData;
    }
    @Override
    public final void run() {
        if (platform.loginSdkManager != null)
        {
        	// BeeChannelTest matches this debug line by its text.
        	UniSdkLog.d(platform.logTag, " onExitGame : 调用底层sdk");
        	platform.loginSdkManager.onExitGame(gameData);
        }
        else
        	UniSdkLog.w(platform.logTag, "onExitGame : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    }
}
