/*
 * Forwards an open-main-page event with the game data to the platform manager's login SDK manager
 * when run. With no login manager present, it logs a warning and the event goes nowhere.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.utils.UniSdkLog;

final class OpenMainPageRunnable
  implements Runnable
{
  final UniSdkPlatformManager manager;
  private final UniGameData gameData;
  
  OpenMainPageRunnable(UniSdkPlatformManager manager, UniGameData gameData)
  {
    this.manager = manager;
    this.gameData = gameData;
  }
  
  public final void run()
  {
    if (this.manager.loginSdkManager != null)
    {
      UniSdkLog.d(this.manager.logTag, " onOpenMainPage : 调用底层sdk");
      this.manager.loginSdkManager.onOpenMainPage(this.gameData);
      return;
    }
    UniSdkLog.w(this.manager.logTag, "logout : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
  }
}
