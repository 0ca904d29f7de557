/*
 * Background thread that ends the logo splash: it sleeps for two seconds, then posts a
 * LogoFinishRunnable built from itself onto the activity's UI thread.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;

import com.melvetro.unisdk.utils.UniSdkLog;

final class LogoDismissThread
  extends Thread
{
  final ShowLogoRunnable logoRunnable;
  private final Activity activity;
  
  LogoDismissThread(ShowLogoRunnable logoRunnable, Activity activity)
  {
    this.logoRunnable = logoRunnable;
    this.activity = activity;
  }
  
  public final void run()
  {
    try
    {
      // Wait while the logo is shown, then finish on the UI thread
      sleep(2000L);
      this.activity.runOnUiThread(new LogoFinishRunnable(this));
      return;
    }
    catch (InterruptedException e)
    {
      // An interrupt during the sleep means the finish runnable is never posted; the only result
      // is a log line and a stack trace.
      UniSdkLog.d(UniSdkManager.TAG, "showLogo : 新线程中处理出错");
      e.printStackTrace();
    }
  }
}
