/*
 * Finishes the kick flow after real-name auth: result 0 re-verifies the login under the login task
 * id, and any other result reports a logout to the listener manager with COMMON_SUCCESS.
 */
package com.melvetro.unisdk.channel.beeimpl;

import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.ralnorix.jz.listeners.BeeRealNameListener;

final class KickRealNameListener implements BeeRealNameListener {

	final BeeKickListenerImpl kickListener;

	KickRealNameListener(BeeKickListenerImpl kickListener) {
		this.kickListener = kickListener;
	}

	@Override
	public void onRealNameFinished(int ret, String msg) {
		if (ret == 0) {
			kickListener.channel.verifyLogin(BeeConstants.TASK_ID_LOGIN);
		} else {
			UniListenerManager.getInstance().CallLogoutResult("logout Success",
					UniErrCode.COMMON_SUCCESS);
		}
	}
}
