/*
 * Handles the result of the real-name verification window opened through the channel SDK. Codes 0
 * to 2 are each logged under the manager's tag, and a successful verification then calls
 * GuoPanManager.queryCertInfo to read the verified data. Any other code is ignored.
 */
package com.melvetro.unisdk.channel.guopanimpl;

import com.melvetro.unisdk.utils.UniSdkLog;
import com.flamingo.sdk.access.GPOpenCertWindowResult;
import com.flamingo.sdk.access.IGPOpenCertWindowObsv;

final class OpenCertWindowObserver implements IGPOpenCertWindowObsv {
    final GuoPanManager channel;

    OpenCertWindowObserver(GuoPanManager channel) {
        this.channel = channel;
    }

	@Override
	public final void onOpenCertWindowFinish(GPOpenCertWindowResult r) {
		// Only code 2 goes on to queryCertInfo; codes 0 and 1 are only logged.
		switch(r.mErrCode) {
		case 0://调起实名弹窗失败，可能是未登录或发行关系的三方sdk未支持
            UniSdkLog.d(this.channel.tag, "调起实名弹窗失败，可能是未登录或发行关系的三方sdk未支持");
			break;
		case 1://玩家本次取消实名认证
            UniSdkLog.d(this.channel.tag, "玩家本次取消实名认证");
			break;
		case 2://实名认证成功，可调用queryCertInfo查询实名信息
            UniSdkLog.d(this.channel.tag, "实名认证成功，可调用queryCertInfo查询实名信息");
			GuoPanManager.queryCertInfo(this.channel);
			break;
		}
	}
}
