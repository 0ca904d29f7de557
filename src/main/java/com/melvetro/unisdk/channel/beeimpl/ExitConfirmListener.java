/*
 * Handles the exit dialog: cancel does nothing, and confirm kills the app's own process, with a
 * System.exit(0) call placed after that.
 */
package com.melvetro.unisdk.channel.beeimpl;

import com.melvetro.unisdk.utils.CommonDialog.OnCommonDialogClickListener;

final class ExitConfirmListener implements OnCommonDialogClickListener {

    final BeeSdkWebHandler channel;

    ExitConfirmListener(BeeSdkWebHandler channel) {
        this.channel = channel;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void confirm() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
