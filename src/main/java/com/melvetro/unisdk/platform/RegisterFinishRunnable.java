/*
 * Forwards the register-finish event and its game data to the platform manager's login SDK manager
 * when run. A null login manager at that moment results in a warning log and no call.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.utils.UniSdkLog;

final class RegisterFinishRunnable
  implements Runnable
{
  final UniSdkPlatformManager manager;
  private final UniGameData gameData;
  
  RegisterFinishRunnable(UniSdkPlatformManager manager, UniGameData gameData)
  {
    this.manager = manager;
    this.gameData = gameData;
  }
  
  public final void run()
  {
    if (this.manager.loginSdkManager != null)
    {
      UniSdkLog.d(this.manager.logTag, "onRegisterFinish : 调用底层sdk");
      this.manager.loginSdkManager.onRegisterFinish(this.gameData);
      return;
    }
    UniSdkLog.w(this.manager.logTag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
  }
}
