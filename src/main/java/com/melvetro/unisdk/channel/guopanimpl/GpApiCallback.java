/*
 * Receives the GP API object from the factory, then stores it on the manager, initializes the SDK
 * with the app id and secret, and registers the observers.
 */
package com.melvetro.unisdk.channel.guopanimpl;

import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.IGPApi;

final class GpApiCallback implements Callback {
	final GuoPanManager owner;
	private final String appId;
	private final String clientSecret;

	GpApiCallback(GuoPanManager owner, String appId, String clientSecret) {
		this.owner = owner;
		this.appId = appId;
		this.clientSecret = clientSecret;
	}

	@Override
	public void onCallBack(IGPApi gpApi) {
		// Stored before it is used, because the manager's player reports, purchases, logout and
		// exit all go through this field.
		owner.gpApi = gpApi;
		owner.gpApi.initSdk(owner.activity, appId, clientSecret,
				new InitResultObserver(this));
		owner.gpApi.setLogOpen(false);
		owner.gpApi.onCreate(owner.activity);
		owner.gpApi.setSDKInnerEventObserver(new InnerEventObserver(this));
	}
}
