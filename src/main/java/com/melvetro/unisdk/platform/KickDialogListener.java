/*
 * Dialog click listener for a kick message. Confirming forwards the stored message to the online
 * manager's kick listener with a success code, and cancelling does nothing.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.utils.CommonDialog.OnCommonDialogClickListener;
import com.melvetro.unisdk.utils.UniErrCode;

final class KickDialogListener
  implements OnCommonDialogClickListener
{
  final UniSdkOnlineManager manager;
  private final String kickMessage;
  
  KickDialogListener(UniSdkOnlineManager manager, String kickMessage)
  {
    this.manager = manager;
    this.kickMessage = kickMessage;
  }
  
  public final void cancel() {}
  
  public final void confirm()
  {
    // A null kick listener makes confirm a no-op.
    if (this.manager.kickListener != null) {
      this.manager.kickListener.kick(this.kickMessage, UniErrCode.COMMON_SUCCESS);
    }
  }
}
