package com.melvetro.unisdk.channel.guopanimpl;

import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.platform.UniSdkOnlineManager;
import com.melvetro.unisdk.utils.UniErrCode;

final class KickObserver implements UniSdkOnlineManager.KickListener {
    final GuoPanManager channel;

    KickObserver(GuoPanManager channel) {
        this.channel = channel;
    }

    @Override
    public final void kick(String msg, int code) {
        // Every kick is reported to the game as a successful logout, whatever the message or
        // code.
        UniListenerManager.getInstance().CallLogoutResult("logout Success",UniErrCode.COMMON_SUCCESS);
    }
}
