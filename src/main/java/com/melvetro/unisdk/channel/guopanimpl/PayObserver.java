/*
 * Turns the channel SDK's payment result into a CallPayResult for the game. Error code 0 reports
 * COMMON_SUCCESS and every other code reports PAY_FAILED, and each message carries the text built
 * by GuoPanManager.getPayResultMessage.
 */
package com.melvetro.unisdk.channel.guopanimpl;

import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.IGPPayObsv;

final class PayObserver implements IGPPayObsv {
    final GuoPanManager channel;

    PayObserver(GuoPanManager channel) {
        this.channel = channel;
    }

    @Override
    public final void onPayFinish(GPPayResult r) {
        // A null result is dropped without any callback, so the game gets no pay result for it.
        if (r != null) {

            String payInfo = GuoPanManager.getPayResultMessage(r);

            switch (r.mErrCode) {
                case 0:
                    UniListenerManager.getInstance().CallPayResult("支付成功," + payInfo, UniErrCode.COMMON_SUCCESS);
                    break;
                default:
                    UniListenerManager.getInstance().CallPayResult("支付失败," + payInfo, UniErrCode.PAY_FAILED);
                    break;
            }
        }
    }

}
