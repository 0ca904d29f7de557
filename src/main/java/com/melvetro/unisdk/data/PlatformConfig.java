package com.melvetro.unisdk.data;

/**
 * Top-level values of the config file (game, channel, orientation, reports).
 */
public class PlatformConfig extends DataTemplate {

	private static PlatformConfig instance = null;

	/**
	 * Built on the first call; every later call returns the same object.
	 */
	public static PlatformConfig getInstance() {
		if (instance == null)
			instance = new PlatformConfig();
		return instance;
	}
}
