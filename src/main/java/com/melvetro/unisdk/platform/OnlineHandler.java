package com.melvetro.unisdk.platform;

import android.os.Handler;
import android.os.Message;

/**
 * Handler bound to the online manager. No message codes are handled beyond the base class.
 */
final class OnlineHandler
  extends Handler
{
  final UniSdkOnlineManager manager;
  
  OnlineHandler(UniSdkOnlineManager paramUniSdkOnlineManager)
  {
    this.manager = paramUniSdkOnlineManager;
  }
  
  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    switch (paramMessage.what) {}
  }
}
