/*
 * Calls the login SDK manager's showRealNameAuth with no arguments; when the platform manager has
 * no login manager, it only logs a warning.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.utils.UniSdkLog;

final class RealNameAuthRunnable
  implements Runnable
{
  final UniSdkPlatformManager manager;
  
  RealNameAuthRunnable(UniSdkPlatformManager manager)
  {
    this.manager = manager;
  }
  
  public final void run()
  {
    if (this.manager.loginSdkManager != null)
    {
      UniSdkLog.d(this.manager.logTag, "showRealNameAuth : 调用底层sdk");
      this.manager.loginSdkManager.showRealNameAuth();
      return;
    }
    UniSdkLog.w(this.manager.logTag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
  }
}
