package com.ralnorix.deviceid;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The device id's private file, and the derivation of a new id.
 */
public class DeviceUtils {
	private static final String FILE_NAME = "uni_device_id";

	/**
	 * The id in the private file, or "" when there is none.
	 */
	public static String readDeviceID(Context context) {
		try (InputStream in = context.openFileInput(FILE_NAME)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[256];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			// trim drops whitespace or a newline around the stored id. An empty file also gives
			// "".
			return out.toString("UTF-8").trim();
		} catch (IOException e) {
			return "";
		}
	}

	public static void saveDeviceID(String id, Context context) {
		// MODE_PRIVATE replaces the whole file, so saving "" leaves an empty file that reads back
		// as "".
		try (OutputStream out = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE)) {
			out.write(id.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A new id derived from the Android id and the build; a random one when the device has no
	 * Android id.
	 */
	public static String getDeviceId(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (androidId == null || androidId.isEmpty()) {
			return UUID.randomUUID().toString();
		}
		// The same Android id and build always give the same id; a new build fingerprint gives a
		// new one.
		return UUID.nameUUIDFromBytes((androidId + Build.FINGERPRINT).getBytes(StandardCharsets.UTF_8)).toString();
	}
}
