package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkLog;

/**
 * Runs on the UI thread once the splash time is over and tells the show-logo listener.
 */
final class LogoFinishRunnable
  implements Runnable
{
  final LogoDismissThread dismissThread;
  
  LogoFinishRunnable(LogoDismissThread dismissThread)
  {
    this.dismissThread = dismissThread;
  }
  
  /**
   * Always reports COMMON_SUCCESS with "showlogo finish" through the shared listener manager.
   */
  public final void run()
  {
    UniSdkLog.d(UniSdkManager.TAG, "showLogo : 闪屏结束");
    UniSdkManager._listenerMgr.CallShowLogoResult("showlogo finish", UniErrCode.COMMON_SUCCESS);
  }
}
