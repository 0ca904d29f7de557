/*
 * Runs on the UI thread after UploadInfoObserver posts it. It logs whether the player-info upload
 * succeeded: result code 0 counts as success and any other code as failure. Nothing is reported to
 * the game.
 */
package com.melvetro.unisdk.channel.guopanimpl;

import com.melvetro.unisdk.utils.UniSdkLog;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;

final class UploadInfoRunnable implements Runnable {
    final UploadInfoObserver observer;
    private final GPUploadPlayerInfoResult result;

    UploadInfoRunnable(UploadInfoObserver observer, GPUploadPlayerInfoResult result) {
        this.observer = observer;
        this.result = result;
    }

	@Override
	public final void run() {
		if (this.result.mResultCode == 0) {
            UniSdkLog.d(this.observer.channel.tag, "上报数据成功");
		} else {
            UniSdkLog.d(this.observer.channel.tag, "上报数据失败");
		}
	}
}
