/*
 * Tells the login SDK manager that the login view has been entered, with no data of its own. When
 * run with a null login manager, it logs a warning and returns without calling anything.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.utils.UniSdkLog;

final class EnterLoginViewRunnable
  implements Runnable
{
  final UniSdkPlatformManager manager;
  
  EnterLoginViewRunnable(UniSdkPlatformManager manager)
  {
    this.manager = manager;
  }
  
  public final void run()
  {
    if (this.manager.loginSdkManager != null)
    {
      UniSdkLog.d(this.manager.logTag, " onEnterLoginViewEvent : 调用底层sdk");
      this.manager.loginSdkManager.onEnterLoginViewEvent();
      return;
    }
    UniSdkLog.w(this.manager.logTag, "logout : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
  }
}
