/*
 * Turns the channel SDK's init result into a call to UniListenerManager.CallInitResult. Code 0
 * marks the owning manager initialized and reports success, codes 1 to 3 each report
 * PLATFORM_INIT_ERR with their own message, and any other code reports nothing.
 */
package com.melvetro.unisdk.channel.guopanimpl;

import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.IGPSDKInitObsv;

final class InitResultObserver implements IGPSDKInitObsv {
    final GpApiCallback wrapper;

    InitResultObserver(GpApiCallback wrapper) {
        this.wrapper = wrapper;
    }

    @Override
	public final void onInitFinish(GPSDKInitResult r) {
    	switch (r.mInitErrCode) {
		case 0: // 初始化成功
			// LoginRunnable checks this flag and shows a toast instead of logging in while it is
			// false. Setting it before the success callback lets a login started from that
			// callback go through.
			wrapper.owner.initialized = true; // 初始化完成后再登录
			UniListenerManager.getInstance().CallInitResult("初始化成功",
					UniErrCode.COMMON_SUCCESS);
			break;
		case 1:
			UniListenerManager.getInstance().CallInitResult("初始化网络错误",
					UniErrCode.PLATFORM_INIT_ERR);
			break;
		case 2:
			UniListenerManager.getInstance().CallInitResult("初始化配置错误",
					UniErrCode.PLATFORM_INIT_ERR);
			break;
		case 3: // 大版本更新
			UniListenerManager.getInstance().CallInitResult("戏需要更新",
					UniErrCode.PLATFORM_INIT_ERR);
			break;

		default:
			break;
		}
    }
}
