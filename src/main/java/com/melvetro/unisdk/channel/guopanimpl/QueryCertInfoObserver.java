/*
 * After a certificate query, builds and sends the game-server login request. It first records the
 * player's age on GuoPanManager. It then posts game_id and channel_id from PlatformConfig, the uin
 * and token stored by LoginObserver or InnerEventObserver, and the age to LOGIN_URL as form parts,
 * through a WebTask that receives GuoPanManager as its second argument.
 */
package com.melvetro.unisdk.channel.guopanimpl;

import android.util.Log;

import com.melvetro.net.WebTask;
import com.melvetro.unisdk.data.PlatformConfig;
import com.melvetro.unisdk.utils.UniSdkStaticContent;
import com.flamingo.sdk.access.GPQueryCertInfo;
import com.flamingo.sdk.access.GPQueryCertResult;
import com.flamingo.sdk.access.IGPQueryCertInfoObsv;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

final class QueryCertInfoObserver implements IGPQueryCertInfoObsv {
    final GuoPanManager channel;

    QueryCertInfoObserver(GuoPanManager channel) {
        this.channel = channel;
    }

	@Override
	public final void onQueryCertInfoFinish(GPQueryCertResult r, GPQueryCertInfo info) {
		// The age is kept and sent with the login request below; a failed query
		// sends 0.
		if (r.mErrCode == 0) {
			this.channel.age = info.mAge;
		} else {
			// 查询失败时年龄按0上报
			this.channel.age = 0;
		}
		WebTask task = new WebTask(this.channel.activity, this.channel, UniSdkStaticContent.TASK_ID_LOGIN);
		Map<String, String> params = new HashMap<>();

		// Each config value falls back to "0" when getData has no value for the key.
		params.put("game_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.GAME_ID_KEY, "0"));
		Log.i(this.channel.tag, "game_id == " + PlatformConfig.getInstance().getData(UniSdkStaticContent.GAME_ID_KEY, "0"));
		params.put("channel_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.CHANNEL_ID_KEY, "0"));
		Log.i(this.channel.tag,"channel_id == " + PlatformConfig.getInstance().getData(UniSdkStaticContent.CHANNEL_ID_KEY, "0"));
		params.put("uid", this.channel.loginUin);
		params.put("token", this.channel.token);
		params.put("age", String.valueOf(this.channel.age));
		try {
			task.addPart(params);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		task.execute(UniSdkStaticContent.LOGIN_URL);
	}
}
