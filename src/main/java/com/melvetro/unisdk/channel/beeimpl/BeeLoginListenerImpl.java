/*
 * Handles the Bee SDK's login result. On success it stores the session id and uid on the handler,
 * marks the SDK logged in and shows real-name auth, whose end triggers login verification through
 * BeeRealNameAfterLoginListener. On failure it toasts the message.
 */
package com.melvetro.unisdk.channel.beeimpl;

import android.widget.Toast;

import com.melvetro.unisdk.utils.UniSdkLog;
import com.ralnorix.jz.listeners.BeeLoginListener;
import com.ralnorix.jz.platform.BeeSdkBaseTransit;

import org.json.JSONException;
import org.json.JSONObject;

final class BeeLoginListenerImpl implements BeeLoginListener {

    final BeeLoginRunnable loginRunnable;

    BeeLoginListenerImpl(BeeLoginRunnable loginRunnable) {
        this.loginRunnable = loginRunnable;
    }

    @Override
    public void onLoginFinished(int code, String msg) {

        try {
            // 登录成功时的返回内容包含会话标识，不写入日志
            UniSdkLog.i(loginRunnable.channel.logTag, "登录结束: code = " + code + "  msg = "
                    + (code == 0 ? "***" : msg));
            // The session id and uid are read only on code 0; a missing key throws and is
            // swallowed below, leaving sdkLoggedIn unchanged.
            if (code == 0) {

                JSONObject loginJson = new JSONObject(msg);
                loginRunnable.channel.loginToken = loginJson.getString("sid");
                loginRunnable.channel.loginUid = loginJson.getString("uid");
                BeeSdkWebHandler.sdkLoggedIn = true;
                BeeSdkBaseTransit.getInstance().showRealNameAuth(
                        new BeeRealNameAfterLoginListener(this));
            } else {

                // The toast needs the static game activity; a failed login changes no handler
                // state.
                Toast.makeText(BeeSdkWebHandler.gameActivity, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {

            // A parse error only prints a stack trace, and no login result is reported from this
            // listener.
            e.printStackTrace();
        }
    }
}
