/*
 * Dialog click listener whose confirm and cancel both do nothing; it holds the online manager but
 * never reads it.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.utils.CommonDialog.OnCommonDialogClickListener;

final class NoopDialogListener
  implements OnCommonDialogClickListener
{
  final UniSdkOnlineManager manager;
  
  NoopDialogListener(UniSdkOnlineManager manager)
  {
    this.manager = manager;
  }
  
  public final void cancel() {}
  
  public final void confirm() {}
}
