/*
 * Receives the channel SDK's login result for LoginRunnable. On code 0 it stores the SDK's uin and
 * token on GuoPanManager and moves on to queryCertInfo. On code 1 it reports LOGIN_FAILED to the
 * game, and other codes do nothing.
 */
package com.melvetro.unisdk.channel.guopanimpl;

import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPUserObsv;

final class LoginObserver implements IGPUserObsv {
    final LoginRunnable loginRunnable;

    LoginObserver(LoginRunnable loginRunnable) {
        this.loginRunnable = loginRunnable;
    }

    @Override
    public final void onFinish(GPUserResult r) {

    	switch(r.mErrCode) {
    	case 0:// 登录成功
    		// 记住上次登录使用的uin和token
    		loginRunnable.channel.loginUin = loginRunnable.channel.gpApi.getLoginUin();
    		loginRunnable.channel.token = loginRunnable.channel.gpApi.getLoginToken();
    		GuoPanManager.queryCertInfo(loginRunnable.channel);
    		break;
    	case 1:// 登录失败
    		UniListenerManager.getInstance().CallLoginResult("登录失败",
    				UniErrCode.LOGIN_FAILED);
    		break;
    	}
    }
}
