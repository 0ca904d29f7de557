/*
 * Handler holding the online manager; each message is passed to the base Handler implementation,
 * and no message code gets handling of its own.
 */
package com.melvetro.unisdk.platform;

import android.os.Handler;
import android.os.Message;

final class OnlineHandler
  extends Handler
{
  final UniSdkOnlineManager manager;
  
  OnlineHandler(UniSdkOnlineManager manager)
  {
    this.manager = manager;
  }
  
  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    switch (msg.what) {}
  }
}
