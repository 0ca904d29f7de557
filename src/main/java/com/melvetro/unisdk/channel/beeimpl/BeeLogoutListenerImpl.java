package com.melvetro.unisdk.channel.beeimpl;

import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.platform.UniSdkOnlineManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkLog;
import com.ralnorix.jz.listeners.BeeLogoutListener;

final class BeeLogoutListenerImpl implements BeeLogoutListener {

    final BeeSdkWebHandler channel;

    BeeLogoutListenerImpl(BeeSdkWebHandler channel) {
        this.channel = channel;
    }

    @Override
    public void onLogoutFinished(int code, String msg) {
        UniSdkLog.i(channel.logTag,
                "注销结束: code = " + code + "  msg = " + msg);
        if (code == 0) {
            // Cleared only on a successful logout, and only then does polling end; after a
            // failed logout the player is still in the game.
            BeeSdkWebHandler.sdkLoggedIn = false;
            UniListenerManager.getInstance().CallLogoutResult("logout Success",
                    UniErrCode.COMMON_SUCCESS);
            UniSdkOnlineManager.getInstance().stop();
        } else {
            UniListenerManager.getInstance().CallLogoutResult("logout Failed",
                    UniErrCode.LOGOUT_FAILED);
        }
    }
}
