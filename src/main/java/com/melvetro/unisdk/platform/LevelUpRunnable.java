/*
 * Runnable that forwards a level-up event and its game data to the manager's login channel.
 * `UniSdkPlatformManager.onLevelUpEvent` queues it on the UI thread. If no login channel was
 * loaded, it only logs a warning.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.utils.UniSdkLog;

final class LevelUpRunnable implements Runnable
{
    private final UniGameData gameData;
    final UniSdkPlatformManager platform;
    
    LevelUpRunnable(UniSdkPlatformManager p, final UniGameData gameData)
    {
    	platform = p;
        this.gameData = gameData;
    }
    @Override
    public final void run() {
        if (platform.loginSdkManager != null)
        {
        	UniSdkLog.d(platform.logTag, " onLevelUpEvent : 调用底层sdk");
        	platform.loginSdkManager.onLevelUpEvent(gameData);
        }
        else
        	UniSdkLog.w(platform.logTag, "logout : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    }
}
