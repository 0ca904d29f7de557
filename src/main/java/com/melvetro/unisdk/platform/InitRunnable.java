/*
 * Initialises the login SDK manager with the activity and bundle captured at construction, once
 * run. The login manager is looked up at run time, and if it is null at that moment, init is not
 * performed and only a warning is logged, with no error reaching the caller.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;
import android.os.Bundle;

import com.melvetro.unisdk.utils.UniSdkLog;

final class InitRunnable
  implements Runnable
{
  final UniSdkPlatformManager manager;
  private final Activity activity;
  private final Bundle bundle;
  
  InitRunnable(UniSdkPlatformManager manager, Activity activity, Bundle bundle)
  {
    this.manager = manager;
    this.activity = activity;
    this.bundle = bundle;
  }
  
  public final void run()
  {
    if (this.manager.loginSdkManager != null)
    {
      UniSdkLog.d(this.manager.logTag, "init : 调用底层sdk");
      this.manager.loginSdkManager.init(this.activity, this.bundle);
      return;
    }
    UniSdkLog.w(this.manager.logTag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
  }
}
