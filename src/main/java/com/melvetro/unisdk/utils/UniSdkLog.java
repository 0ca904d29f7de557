/*
 * Logging wrapper that prefixes each tag with "UniSdk: " and replaces a null message with "msg is
 * empty". Every call is dropped while the static openLog switch, on by default, is false.
 */
package com.melvetro.unisdk.utils;

import android.util.Log;

public class UniSdkLog {

	private static boolean openLog = true;
	private static String logTag = "UniSdk";

	public static void d(String tag, String log) {
		if (openLog)
			Log.d(logTag+": " + tag, log == null ? "msg is empty" : log);

	}

	public static void e(String tag, String log) {
		if (openLog)
			Log.e(logTag+": " + tag, log == null ? "msg is empty" : log);


	}

	public static void i(String tag, String log) {
		if (openLog)
			Log.i(logTag+": " + tag, log == null ? "msg is empty" : log);


	}

	/**
	 * Enables or silences all five levels at once for the whole process.
	 */
	public static void setOpenLog(boolean openLog) {
		UniSdkLog.openLog = openLog;
	}

	public static void v(String tag, String log) {
		if (openLog)
			Log.v(logTag+": " + tag, log == null ? "msg is empty" : log);

	}

	public static void w(String tag, String log) {
		if (openLog)
			Log.w(logTag+": " + tag, log == null ? "msg is empty" : log);


	}



}
