package com.melvetro.unisdk.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the SDK's config asset.
 */
public class FileUtil {

	/**
	 * Returns the asset's text as UTF-8, or null when it cannot be read.
	 */
	public static String readFile(Context context, String fileName) {
		try (InputStream in = context.getAssets().open(fileName)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Reads in 4096-byte chunks, so a 10000-byte file takes three reads before read
			// returns -1.
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			// Decoded once at the end, so UTF-8 characters split across two chunks stay whole.
			return out.toString("UTF-8");
		} catch (IOException e) {
			UniSdkLog.e("FileUtil", "readFile: " + fileName + " " + e);
			return null;
		}
	}
}
