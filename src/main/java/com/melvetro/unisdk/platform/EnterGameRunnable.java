/*
 * Passes the enter-game event and its game data to the platform manager's login SDK manager when
 * run. The login manager is read at run time, not at construction, and if it is null only a
 * warning is logged.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.utils.UniSdkLog;

final class EnterGameRunnable
  implements Runnable
{
  final UniSdkPlatformManager manager;
  private final UniGameData gameData;
  
  EnterGameRunnable(UniSdkPlatformManager manager, UniGameData gameData)
  {
    this.manager = manager;
    this.gameData = gameData;
  }
  
  public final void run()
  {
    if (this.manager.loginSdkManager != null)
    {
      UniSdkLog.d(this.manager.logTag, " onEnterGameEvent : 调用底层sdk");
      this.manager.loginSdkManager.onEnterGameEvent(this.gameData);
      return;
    }
    UniSdkLog.w(this.manager.logTag, "logout : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
  }
}
