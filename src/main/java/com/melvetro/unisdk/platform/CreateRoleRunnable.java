/*
 * Forwards a role-creation event and its game data to the platform manager's login SDK manager
 * when run. If that manager is null, it only logs a warning and the event is dropped without
 * error.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.utils.UniSdkLog;

final class CreateRoleRunnable
  implements Runnable
{
  final UniSdkPlatformManager manager;
  private final UniGameData gameData;
  
  CreateRoleRunnable(UniSdkPlatformManager manager, UniGameData gameData)
  {
    this.manager = manager;
    this.gameData = gameData;
  }
  
  public final void run()
  {
    if (this.manager.loginSdkManager != null)
    {
      UniSdkLog.d(this.manager.logTag, " onCreatRoleEvent : 调用底层sdk");
      this.manager.loginSdkManager.onCreatRoleEvent(this.gameData);
      return;
    }
    UniSdkLog.w(this.manager.logTag, "logout : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
  }
}
