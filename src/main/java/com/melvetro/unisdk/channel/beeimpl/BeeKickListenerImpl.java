/*
 * On a kick from the online manager, ignores the message and code and shows Bee real-name auth,
 * whose result KickRealNameListener handles.
 */
package com.melvetro.unisdk.channel.beeimpl;

import com.melvetro.unisdk.platform.UniSdkOnlineManager;
import com.ralnorix.jz.platform.BeeSdkBaseTransit;

final class BeeKickListenerImpl implements
		UniSdkOnlineManager.KickListener {

	final BeeSdkWebHandler channel;

	BeeKickListenerImpl(BeeSdkWebHandler channel) {
		this.channel = channel;
	}

	@Override
	public void kick(String msg, int code) {
		BeeSdkBaseTransit.getInstance().showRealNameAuth(
				new KickRealNameListener(this));
	}
}
