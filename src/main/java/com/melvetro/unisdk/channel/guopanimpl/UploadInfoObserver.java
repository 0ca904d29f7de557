/*
 * Receives the result of uploading player info to the channel SDK. It passes that result to an
 * UploadInfoRunnable posted with runOnUiThread on GuoPanManager's activity, which logs the
 * outcome.
 */
package com.melvetro.unisdk.channel.guopanimpl;

import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;

final class UploadInfoObserver implements IGPUploadPlayerInfoObsv {
    final GuoPanManager channel;

    UploadInfoObserver(GuoPanManager channel) {
        this.channel = channel;
    }


	@Override
	public final void onUploadFinish(GPUploadPlayerInfoResult r) {
		this.channel.activity.runOnUiThread(new UploadInfoRunnable(this,r));
	}
}
