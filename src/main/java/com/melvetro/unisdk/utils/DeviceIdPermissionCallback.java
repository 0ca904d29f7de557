/*
 * Permission-request callback that initializes DeviceID with the activity it was built with, once
 * the user has answered.
 */
package com.melvetro.unisdk.utils;

import android.app.Activity;

import com.ralnorix.deviceid.DeviceID;
import com.ralnorix.jz.permissions.OnPermission;

import java.util.List;

final class DeviceIdPermissionCallback implements OnPermission {

	private final Activity activity;

	DeviceIdPermissionCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void hasPermission(List<String> granted, boolean isAll) {
		DeviceID.getInstance().init(this.activity);
	}

	/**
	 * A denial runs the same initialization as a grant, so the answer to the request never blocks
	 * it.
	 */
	@Override
	public final void noPermission(List<String> denied, boolean quick) {
		DeviceID.getInstance().init(this.activity);
	}
}
