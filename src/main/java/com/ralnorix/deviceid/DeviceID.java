package com.ralnorix.deviceid;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class DeviceID {
	private static String TAG = "DeviceID";
	private Context mContext = null;
	private boolean isInit = false;
	private SharedPreferencesHelper mSpHelper = null; 
	public boolean isInit() {
		return isInit;
	}
	private static DeviceID _instance= null;
	private DeviceID() {
	}
	
	public static DeviceID getInstance(){
		// Lazy creation without locking, so two threads calling at once can each build an
		// instance.
		if(_instance == null) _instance = new DeviceID();
		return _instance;
	}

    /**
     * Resolves the device's id and stores it in SharedPreferences.
     * priority
     * 		read from private file
     * 		read from SharedPreferences (written back to the file when the file has none)
     * 		obtained from DeviceUtils.getDeviceId
     * @param context
     */
	public void init(Context context) {
		Log.d(TAG, "initDevice start");
		mContext = context;
		mSpHelper = new SharedPreferencesHelper(mContext, "uniMicro");
		String fileDevID = DeviceUtils.readDeviceID(mContext);
		/*get SharedPreferences Deivce ID*/
		String spDeviceID = (String) mSpHelper.getSharedPreference(SharedPreferencesHelper.SP_DEVICES_ID, fileDevID);
		Log.d(TAG, "initDevice save before：" + fileDevID + ",spDeviceID:" + spDeviceID);
		
		// The file ID wins whenever it is non-empty; the stored preference only refills an empty
		// file, and is itself seeded with the file value as its default.
		if(spDeviceID != null) {
			if(TextUtils.isEmpty(fileDevID)) {
				if(!spDeviceID.equals(fileDevID)) {
					if(!TextUtils.isEmpty(spDeviceID)) {
						fileDevID = spDeviceID;
						DeviceUtils.saveDeviceID(fileDevID, mContext);
					}
				}
			}
		}
		
		// Falls back to a freshly derived ID only when both sources gave nothing; the result is
		// stored in preferences below but not written to the file.
		if(TextUtils.isEmpty(fileDevID)){
			fileDevID = DeviceUtils.getDeviceId(mContext);
		}
		/*persist*/
		mSpHelper.put(SharedPreferencesHelper.SP_DEVICES_ID, fileDevID);
		Log.d(TAG, "initDevice end");
		isInit = true;
	}

	/**
	 * Throws if called before init, since the helper is only created there; returns "" when
	 * nothing was stored.
	 */
	public String readDeviceID() {
		return (String)mSpHelper.getSharedPreference(SharedPreferencesHelper.SP_DEVICES_ID,"");
	}
}
