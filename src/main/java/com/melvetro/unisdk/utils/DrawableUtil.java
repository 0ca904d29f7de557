package com.melvetro.unisdk.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class DrawableUtil {

	/**
	 * The image asset of that name as a Drawable, or null when there is none.
	 */
	public static Drawable getDrawable(Context context, String fileName) {
		// try-with-resources closes the asset stream whether decoding succeeds or fails.
		try (InputStream in = context.getAssets().open(fileName)) {
			return Drawable.createFromStream(in, fileName);
		} catch (IOException e) {
			return null;
		}
	}
}
