/*
 * Starts the channel SDK login on GuoPanManager's activity and passes a LoginObserver for the
 * result, but only once InitResultObserver has set the initialized flag; before that it shows a
 * short toast and does nothing else.
 */
package com.melvetro.unisdk.channel.guopanimpl;

import android.util.Log;
import android.widget.Toast;

final class LoginRunnable implements Runnable {
    final GuoPanManager channel;

    LoginRunnable(GuoPanManager channel) {
        this.channel = channel;
    }

    @Override
    public final void run() {
        Log.i(channel.tag, channel.tag + " isInit" + channel.initialized);
        if (channel.initialized) {
            channel.gpApi.login(channel.activity, new LoginObserver(this));
        } else {
            Toast.makeText(channel.activity, "SDK 尚未初始化！", Toast.LENGTH_SHORT).show();
        }
    }
}
