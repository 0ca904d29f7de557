package com.melvetro.unisdk.data;

/**
 * The login_sdk section of the config file.
 */
public class LoginSdkConfig extends DataTemplate {

	private static LoginSdkConfig instance = null;

	/**
	 * Built on the first call; every later call returns the same object.
	 */
	public static LoginSdkConfig getInstance() {
		if (instance == null)
			instance = new LoginSdkConfig();
		return instance;
	}
}
