/*
 * Receives the Bee SDK's init result and passes it on to the listener manager, marking the handler
 * initialized only on success.
 */
package com.melvetro.unisdk.channel.beeimpl;

import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkLog;
import com.ralnorix.jz.listeners.BeeInitListener;

final class BeeInitListenerImpl implements BeeInitListener {

    final BeeSdkWebHandler channel;

    BeeInitListenerImpl(BeeSdkWebHandler channel) {
        this.channel = channel;
    }

    @Override
    public void onInitFinished(int code, String msg) {
        UniSdkLog.i(channel.logTag,
                "初始化结束: code = " + code + "  msg = " + msg);
        // Only code 0 sets initialized, which BeeLoginRunnable checks before it starts a login;
        // any other code leaves the flag as it was and reports PLATFORM_INIT_ERR.
        if (code == 0) {
            channel.initialized = true;
            UniListenerManager.getInstance().CallInitResult("Bee Init Success",
                    UniErrCode.COMMON_SUCCESS);
        } else {
            UniListenerManager.getInstance().CallInitResult("Bee Init Failed",
                    UniErrCode.PLATFORM_INIT_ERR);
        }
    }
}
