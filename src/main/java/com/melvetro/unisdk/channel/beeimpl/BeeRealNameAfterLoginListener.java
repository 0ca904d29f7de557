/*
 * After the real-name step that follows a Bee login, verifies the login under the login task id,
 * whatever the real-name result was.
 */
package com.melvetro.unisdk.channel.beeimpl;

import com.ralnorix.jz.listeners.BeeRealNameListener;

final class BeeRealNameAfterLoginListener implements BeeRealNameListener {

    final BeeLoginListenerImpl loginListener;

    BeeRealNameAfterLoginListener(BeeLoginListenerImpl loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public void onRealNameFinished(int code, String msg) {

        loginListener.loginRunnable.channel.verifyLogin(BeeConstants.TASK_ID_LOGIN);
    }
}
