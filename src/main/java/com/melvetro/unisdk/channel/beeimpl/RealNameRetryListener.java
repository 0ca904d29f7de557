/*
 * Handles the retry dialog: confirm reruns login verification under the login task id, and cancel
 * does nothing.
 */
package com.melvetro.unisdk.channel.beeimpl;

import com.melvetro.unisdk.utils.CommonDialog.OnCommonDialogClickListener;

final class RealNameRetryListener implements OnCommonDialogClickListener {

    final BeeSdkWebHandler channel;

    RealNameRetryListener(BeeSdkWebHandler channel) {
        this.channel = channel;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void confirm() {
        channel.verifyLogin(BeeConstants.TASK_ID_LOGIN);
    }
}
