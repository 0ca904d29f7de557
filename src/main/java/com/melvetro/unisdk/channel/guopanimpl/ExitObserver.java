/*
 * Handles the result of the channel SDK's exit flow: result code 1 sends the user to the home
 * screen and then ends the process, code 6 only logs a failure, and any other code is ignored.
 */
package com.melvetro.unisdk.channel.guopanimpl;

import android.content.Intent;

import com.melvetro.unisdk.utils.UniSdkLog;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.IGPExitObsv;

final class ExitObserver implements IGPExitObsv {
    final GuoPanManager channel;

    ExitObserver(GuoPanManager channel) {
        this.channel = channel;
    }

	@Override
	public final void onExitFinish(GPExitResult r) {
		switch(r.mResultCode) {
		case 1:// 用户进入游戏点退出
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The home screen is started before the exit, so it is what the user sees once the
			// process is gone.
			this.channel.activity.startActivity(intent);
			// 直接结束主进程
			System.exit(0);
			break;
		case 6: // 出错了
            UniSdkLog.d(this.channel.tag, "退出失败");
			break;
		default:
			break;
		}
	}
}
