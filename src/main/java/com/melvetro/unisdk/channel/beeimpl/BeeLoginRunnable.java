/*
 * Starts the Bee login on the game activity once the handler is initialized, and otherwise toasts
 * that the SDK is not yet initialized; the login result goes to BeeLoginListenerImpl.
 */
package com.melvetro.unisdk.channel.beeimpl;

import android.widget.Toast;

import com.ralnorix.jz.platform.BeeSdkBaseTransit;

final class BeeLoginRunnable implements Runnable {

    final BeeSdkWebHandler channel;

    BeeLoginRunnable(BeeSdkWebHandler channel) {
        this.channel = channel;
    }

    @Override
    public void run() {
        if (channel.initialized) {
            BeeSdkBaseTransit.getInstance().login(
                    BeeSdkWebHandler.gameActivity, new BeeLoginListenerImpl(this));
        } else {
            Toast.makeText(BeeSdkWebHandler.gameActivity, "SDK 尚未初始化！", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
