/*
 * Hands the exit request and its game data to the platform manager's login SDK manager when run.
 * No result callback is raised here when that manager is null; only a warning is logged.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.utils.UniSdkLog;

final class ExitRunnable
  implements Runnable
{
  final UniSdkPlatformManager manager;
  private final UniGameData gameData;
  
  ExitRunnable(UniSdkPlatformManager manager, UniGameData gameData)
  {
    this.manager = manager;
    this.gameData = gameData;
  }
  
  public final void run()
  {
    if (this.manager.loginSdkManager != null)
    {
      UniSdkLog.d(this.manager.logTag, " exit : 调用底层sdk");
      this.manager.loginSdkManager.exit(this.gameData);
      return;
    }
    UniSdkLog.w(this.manager.logTag, "logout : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
  }
}
