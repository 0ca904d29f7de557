package com.melvetro.unisdk.platform;

import android.app.Activity;

import com.melvetro.unisdk.utils.UniSdkLog;

/**
 * Waits out the splash time off the UI thread, then posts the finish step to the UI thread.
 */
final class LogoDismissThread
  extends Thread
{
  final ShowLogoRunnable logoRunnable;
  private final Activity activity;
  
  LogoDismissThread(ShowLogoRunnable paramShowLogoRunnable, Activity paramActivity)
  {
    this.logoRunnable = paramShowLogoRunnable;
    this.activity = paramActivity;
  }
  
  public final void run()
  {
    try
    {
      // Wait while the logo is shown, then finish on the UI thread
      sleep(2000L);
      LogoFinishRunnable localLogoFinishRunnable = new LogoFinishRunnable(this);
      this.activity.runOnUiThread(localLogoFinishRunnable);
      return;
    }
    catch (InterruptedException localInterruptedException)
    {
      // If interrupted, the finish step is never posted, so the logo listener gets no result from
      // here.
      UniSdkLog.d(UniSdkManager.TAG, "showLogo : 新线程中处理出错");
      localInterruptedException.printStackTrace();
    }
  }
}
