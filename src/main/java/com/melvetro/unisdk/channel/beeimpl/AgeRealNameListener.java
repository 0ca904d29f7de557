/*
 * When the Bee real-name step ends, asks the handler to verify the login under the age-check task
 * id, whatever code or message arrives.
 */
package com.melvetro.unisdk.channel.beeimpl;

import com.ralnorix.jz.listeners.BeeRealNameListener;

final class AgeRealNameListener implements BeeRealNameListener {

    final BeeSdkWebHandler channel;

    AgeRealNameListener(BeeSdkWebHandler channel) {
        this.channel = channel;
    }

    @Override
    public void onRealNameFinished(int code, String msg) {

        channel.verifyLogin(BeeConstants.TASK_ID_CHECK_AGE);
    }
}
