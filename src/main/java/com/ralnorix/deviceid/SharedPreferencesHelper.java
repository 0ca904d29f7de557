/*
 * Reads and writes string values in the private preferences file of the given name.
 */
package com.ralnorix.deviceid;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in one private SharedPreferences file.
 */
public class SharedPreferencesHelper {
	public static final String SP_DEVICES_ID = "device_id";
	private final SharedPreferences mSp;

	public SharedPreferencesHelper(Context context, String name) {
		mSp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * This method and put both cast to String, so any value or default passed must be a String or
	 * null, or a ClassCastException is thrown.
	 */
	public Object getSharedPreference(String key, Object defaultObject) {
		return mSp.getString(key, (String) defaultObject);
	}

	public void put(String key, Object value) {
		// apply saves in the background and returns at once.
		mSp.edit().putString(key, (String) value).apply();
	}
}
