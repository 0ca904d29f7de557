package com.melvetro.net;

/**
 * Told on the UI thread when a WebTask ends: its id, the reply body (or an error JSON) and the
 * error code.
 */
public interface WebTaskListener {
	/**
	 * taskId lets one listener tell apart the several tasks it started.
	 */
	public void onWebTaskFinish(int taskId, String result, int err);
}
