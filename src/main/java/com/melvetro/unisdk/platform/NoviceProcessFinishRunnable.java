/*
 * Reports the end of the novice process, with its game data, to the login SDK manager held by the
 * platform manager when run. A null login manager at run time causes only a warning log.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.utils.UniSdkLog;

final class NoviceProcessFinishRunnable
  implements Runnable
{
  final UniSdkPlatformManager manager;
  private final UniGameData gameData;
  
  NoviceProcessFinishRunnable(UniSdkPlatformManager manager, UniGameData gameData)
  {
    this.manager = manager;
    this.gameData = gameData;
  }
  
  public final void run()
  {
    if (this.manager.loginSdkManager != null)
    {
      UniSdkLog.d(this.manager.logTag, "onNoviceProcessFinish : 调用底层sdk");
      this.manager.loginSdkManager.onNoviceProcessFinish(this.gameData);
      return;
    }
    UniSdkLog.w(this.manager.logTag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
  }
}
