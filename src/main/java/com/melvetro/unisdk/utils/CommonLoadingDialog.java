package com.melvetro.unisdk.utils;

import android.app.Dialog;
import android.content.Context;

import com.melvetro.unisdk.micro.R;

/**
 * One spinner dialog per Context, shown while a request to the server is on its way.
 */
public class CommonLoadingDialog extends Dialog {

	private static CommonLoadingDialog instance = null;
	private final Context owner;

	private CommonLoadingDialog(Context context) {
		super(context);
		owner = context;
		setContentView(R.layout.bee_loading_dialog);
	}

	public static CommonLoadingDialog getInstance(Context context) {
		// A different Context replaces the cached dialog; the same Context gets the existing one
		// back.
		if (instance == null || instance.owner != context)
			instance = new CommonLoadingDialog(context);
		return instance;
	}
}
