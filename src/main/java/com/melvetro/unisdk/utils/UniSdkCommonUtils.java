/*
 * Device-information helpers: the first non-loopback IPv4 address, a global-looking IPv6 address,
 * a MAC address from eth1 or wlan0, and a device ID through DeviceID. initDeviceId sets up
 * DeviceID, which getPhoneId then reads. On Android 6.0+ it first requests storage and phone-state
 * permissions and lets DeviceIdPermissionCallback initialize once the user answers. A lazily
 * created instance shows and hides one blocking progress dialog, held in a static field.
 */
package com.melvetro.unisdk.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.ralnorix.deviceid.DeviceID;
import com.ralnorix.jz.permissions.XXPermissions;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class UniSdkCommonUtils {

	public static String TAG = "UniSdkCommonUtils";
	private static UniSdkCommonUtils instance;
	private static boolean hasInitDeviceId = false;

	private static ProgressDialog progressDialog;
	
	static {
		instance = null;
		progressDialog = null;
	}
	
	public static String getDeviceIps() {
        String ip = "unknown";
        try {
            // Any exception thrown while enumerating, including from a null interface list, is
            // swallowed, and "unknown" is returned.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!(inetAddress instanceof Inet6Address)) {
                        if (!"127.0.0.1".equals(inetAddress.getHostAddress())) {
                            ip = inetAddress.getHostAddress();
                            return ip;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return ip;
    }
	
	/**
	 * Returns the first IPv6 address that does not start with fe80, ::1, :: or fec0. For example,
	 * an interface with fe80::1 and 2001:db8::5 yields 2001:db8::5. Returns "unknown" if none is
	 * found or enumeration throws.
	 */
	public static String getDeviceIpv6() {
		String ip = "unknown";
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				// keeps the previous result unless an acceptable address is found on this interface
				String candidate = ip;
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
						if (inetAddress != null && inetAddress instanceof Inet6Address) {
								String address = inetAddress.getHostAddress();
								// Only prefixes are tested, so a scope suffix such as %wlan0 does
								// not affect the match. Lowercasing also catches upper-case hex.
								if (address != null && !address.toLowerCase().startsWith("fe80") && !address.toLowerCase().startsWith("::1") &&
											!address.toLowerCase().startsWith("::") 	&& !address.toLowerCase().startsWith("fec0")) {
								candidate = address;
								break;
								}
						}
			   }
			// The candidate changes only on a match, so this returns at the first interface with
			// an accepted address; otherwise ip stays "unknown".
			if (candidate != null && !candidate.equals("unknown")) {
				return candidate;
			}
			ip = candidate;
		}
	} catch (Exception e) {

	}
			
		return ip;
}

	/**
	 * Created on first call. The dialog it manages is static, so it is shared regardless of
	 * instance.
	 */
	public static UniSdkCommonUtils getInstance() {
		if (instance == null) {
			instance = new UniSdkCommonUtils();
		}
		return instance;
		
	}

	/**
	 * Does nothing when no dialog is open, so repeated calls are harmless.
	 */
	public void hideLoading() {
		if (progressDialog != null) {
			progressDialog.cancel();
			progressDialog = null;
		}
	}

	/**
	 * Tries eth1, then wlan0. Each byte is formatted as two upper-case hex digits joined by
	 * colons, so bytes 0x0A and 0xFF give "0A:FF". Returns "" when neither interface exists or a
	 * SocketException occurs.
	 */
	public static String getLocalMac(Context context) {
	    StringBuffer mac = new StringBuffer();
	    try {
	    	NetworkInterface networkInterface = NetworkInterface.getByName("eth1");
	    	if (networkInterface == null) {
	    		networkInterface = NetworkInterface.getByName("wlan0");
	    	}
	      
	    	if (networkInterface != null) {
	    		byte[] hardwareAddress = networkInterface.getHardwareAddress();
	    		if (hardwareAddress == null) {
	    			hardwareAddress = new byte[0];
	    		}
	    		for (byte b : hardwareAddress) {
	    			mac.append(String.format("%02X:", b));
	    	    }
	    	    // Removes the colon written after the last byte. A null address was turned into an
	    	    // empty array above, so the result is "".
	    	    if (mac.length() > 0) {
	    	    	mac.deleteCharAt(mac.length() - 1);
	    	    }
	    	    return mac.toString();
	    	}
	    
	    	Log.d(TAG, "getLocalMac :null");
	    	return "";
		} catch (SocketException e) {
			Log.d(TAG, "getLocalMac :SocketException", e);
		}
		return "";
	}
	
	public static String getPhoneId(Activity ac) {
		  
		return DeviceID.getInstance().readDeviceID();
	}
	
	/**
	 * Closes any earlier dialog first, so only one is referenced. Because the new one cannot be
	 * cancelled, only hideLoading closes it.
	 */
	public void showLoading(String message, Context context) {
		hideLoading();
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(message);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	
	/**
	 * The flag is set before any work, so later calls return at once, even if the first attempt
	 * failed.
	 */
	public static void initDeviceId(Activity activity) {
		if (!hasInitDeviceId) {
			UniSdkLog.d(TAG, "initDeviceId");
			hasInitDeviceId = true;
			PackageInfo packageInfo = null;
			try {
				packageInfo = activity
						.getPackageManager()
						.getPackageInfo(activity.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			int targetSdkVersion = 0;
			if (packageInfo != null) {
				targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
			}
			// Permissions are requested only when both the device and the app's target are API 23
			// or newer. A failed package lookup leaves the target at 0, which takes the direct
			// branch.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && targetSdkVersion >= Build.VERSION_CODES.M) {
				XXPermissions.with(activity)
						.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
						.permission(Manifest.permission.READ_EXTERNAL_STORAGE)
						.permission(Manifest.permission.READ_PHONE_STATE)
						.request(new DeviceIdPermissionCallback(activity));
			} else {
				DeviceID.getInstance().init(activity);
			}
		}
	}
}


/* 主要是用来获取设备信息
 */
