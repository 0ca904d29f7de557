/*
 * Calls the login SDK manager's onPlay30Min hook with the captured game data. The manager is
 * looked up when run, and if it is null only a warning is logged.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.utils.UniSdkLog;

final class Play30MinRunnable
  implements Runnable
{
  final UniSdkPlatformManager manager;
  private final UniGameData gameData;
  
  Play30MinRunnable(UniSdkPlatformManager manager, UniGameData gameData)
  {
    this.manager = manager;
    this.gameData = gameData;
  }
  
  public final void run()
  {
    if (this.manager.loginSdkManager != null)
    {
      UniSdkLog.d(this.manager.logTag, "onPlay30Min : 调用底层sdk");
      this.manager.loginSdkManager.onPlay30Min(this.gameData);
      return;
    }
    UniSdkLog.w(this.manager.logTag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
  }
}
