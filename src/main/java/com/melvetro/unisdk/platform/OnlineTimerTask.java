/*
 * Timer task that, on each tick, asks the online manager to update online time, but only while its
 * running flag is set.
 */
package com.melvetro.unisdk.platform;

import java.util.TimerTask;

final class OnlineTimerTask
  extends TimerTask
{
  final UniSdkOnlineManager manager;
  
  OnlineTimerTask(UniSdkOnlineManager manager)
  {
    this.manager = manager;
  }
  
  public final void run()
  {
    if (this.manager.running) {
      this.manager.updateOnlineTime();
    }
  }
}
