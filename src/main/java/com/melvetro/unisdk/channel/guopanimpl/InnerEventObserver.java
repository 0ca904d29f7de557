/*
 * Reacts to account events raised inside the channel SDK. A logout stops UniSdkOnlineManager and
 * reports a successful logout to the game. An account switch reads the new uin and token from the
 * SDK and then calls GuoPanManager.queryCertInfo, the same step LoginObserver takes after a login.
 */
package com.melvetro.unisdk.channel.guopanimpl;

import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.platform.UniSdkOnlineManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;

final class InnerEventObserver implements IGPSDKInnerEventObserver {
    final GpApiCallback wrapper;

    InnerEventObserver(GpApiCallback wrapper) {
        this.wrapper = wrapper;
    }

    /* (non-Javadoc)
     * @see com.flamingo.sdk.access.IGPSDKInnerEventObserver#onSdkLogout()
     */
    @Override
    public final void onSdkLogout() {
        UniSdkOnlineManager.getInstance().stop();
        UniListenerManager.getInstance().CallLogoutResult("退出成功", UniErrCode.COMMON_SUCCESS);
    }

    /* (non-Javadoc)
     * @see com.flamingo.sdk.access.IGPSDKInnerEventObserver#onSdkSwitchAccount()
     */
    @Override
    public final void onSdkSwitchAccount() {
        // 切换账号，更新相关的uin和token，改变纪录的登录状态
        wrapper.owner.loginUin = wrapper.owner.gpApi.getLoginUin();
        // Both values are stored before queryCertInfo is called, so the steps after it see the new
        // account's values rather than the old ones.
        wrapper.owner.token = wrapper.owner.gpApi.getLoginToken();
        GuoPanManager.queryCertInfo(wrapper.owner);
    }
}
