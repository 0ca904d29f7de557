package com.melvetro.unisdk.data;

/**
 * The pay_sdk section of the config file.
 */
public class PaySdkConfig extends DataTemplate {

	private static PaySdkConfig instance = null;

	/**
	 * Built on the first call; every later call returns the same object.
	 */
	public static PaySdkConfig getInstance() {
		if (instance == null)
			instance = new PaySdkConfig();
		return instance;
	}
}
