/*
 * Forwards the Bee SDK's pay outcome to the listener manager, mapping return code 0 to
 * COMMON_SUCCESS and any other code to PAY_FAILED.
 */
package com.melvetro.unisdk.channel.beeimpl;

import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkLog;
import com.ralnorix.jz.listeners.BeePayListener;

final class BeePayListenerImpl implements BeePayListener {

    final BeeSdkWebHandler channel;

    BeePayListenerImpl(BeeSdkWebHandler channel) {
        this.channel = channel;
    }

    /**
     * 创建订单的回调
     */
    @Override
    public void onGetOrderSuccess(int ret, String msg) {
        // Order creation is only logged; nothing is reported to the listener manager here.
        UniSdkLog.d(channel.logTag, " onGetOrderSuccess code = " + ret
                + "msg = " + msg);
    }

    /**
     * 支付充值完成的回调
     */
    @Override
    public void onPayFinished(int ret, String msg) {
        UniSdkLog.d(channel.logTag, " onPayFinished code = " + ret + "msg = "
                + msg);

        // Only the code decides the result; the message is logged but not passed on.
        if (ret == 0) {
            UniListenerManager.getInstance().CallPayResult("Pay Success",
                    UniErrCode.COMMON_SUCCESS);
        } else {
            UniListenerManager.getInstance().CallPayResult("Pay Failed",
                    UniErrCode.PAY_FAILED);
        }
    }
}
