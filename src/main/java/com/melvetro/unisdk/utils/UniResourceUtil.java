package com.melvetro.unisdk.utils;

import android.app.Activity;

public class UniResourceUtil {

	/**
	 * The id of the app's layout of that name, or 0 when it has none.
	 */
	public static int getLayoutId(Activity activity, String name) {
		// Looked up by name at run time, so no R class is needed.
		return activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
	}
}
