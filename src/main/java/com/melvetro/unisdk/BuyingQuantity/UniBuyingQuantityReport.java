/*
 * Reports game events (resource load, account registration, game entry, role creation and
 * recharge) to one endpoint as form POSTs and handles the replies. A lazily created shared
 * instance must first get an Activity through initReport. Until then, the five methods that build
 * a WebTask return without sending anything. Each of them fills a map with game, channel and
 * device ids plus the event's fields, gives it to a new WebTask tagged with a report id, and picks
 * the server function through the _f query parameter. onWebTaskFinish reads ret from the JSON
 * reply, logs success when it is 0, and for recharge passes ret to the PayReportListener.
 */
package com.melvetro.unisdk.BuyingQuantity;

import android.app.Activity;

import com.melvetro.net.WebTask;
import com.melvetro.net.WebTaskListener;
import com.melvetro.unisdk.data.ChannelPayDataResult;
import com.melvetro.unisdk.data.PlatformConfig;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.utils.UniSdkCommonUtils;
import com.melvetro.unisdk.utils.UniSdkLog;
import com.melvetro.unisdk.utils.UniSdkStaticContent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买量等上报
 */

public class UniBuyingQuantityReport implements WebTaskListener {
	public static String TAG = "BuyingQuantityReport";

	private static UniBuyingQuantityReport _instance  = null;
	public static String ReportUrl = "https://sdk.example/json.php";
	
	/**
	 * Task ids given to WebTask and compared in onWebTaskFinish to tell which report finished, so
	 * each must stay distinct.
	 */
	private static int REPORT_LOADRES = 101;
	private static int REPORT_REGISTER =102;
	private static int REPORT_ENTERGAME =103;
	private static int REPORT_CREATROLE =104;
	private static int REPORT_PAY =105;
	
	public Activity mActivity = null;
	
	/**
	 * Creates the shared instance on the first call and returns that same one afterwards.
	 */
	public static UniBuyingQuantityReport getInstance()
	{
		if(_instance==null){
			_instance = new UniBuyingQuantityReport();
		}
		return _instance;
	}
	
	
	public void initReport(Activity activity){	
		mActivity = activity;
	}
	
	
	/**
	 * Set by reportPayForUni and kept, so every later REPORT_PAY result goes to whichever listener
	 * was stored last.
	 */
	public  PayReportListener payReportListener = null;
	public interface PayReportListener{
		public void onReport(int ret);
	}
	
	//充值上报
	public void reportPayForUni(ChannelPayDataResult payData,PayReportListener listener){
		payReportListener = listener;
		ThreeReportManager.getInstance().reportHotPay(payData);
	}
	
	//订单用户上报
	public void reportPay(ChannelPayDataResult payData){
		// Without initReport there is no Context for WebTask or for the device id, so nothing is
		// sent.
		if(mActivity == null){
			return;
		}
		
		WebTask task = new WebTask(mActivity,this,REPORT_PAY);
		Map<String, String> map = new HashMap<String, String>();
		
		map.put("game_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.GAME_ID_KEY, "0"));
		map.put("channel_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.CHANNEL_ID_KEY, "0"));
		map.put("device_id", UniSdkCommonUtils.getPhoneId(mActivity));
		map.put("account", payData.getAccountId());
		map.put("server_id", payData.getServerId());
		map.put("role_id", payData.getRoleId());
		map.put("order_id", payData.getUniOrderId());
		// Values go out as the getters return them, and WebTask.addPart turns a null into an empty
		// field.
		map.put("money", payData.getMoney());
		
		try {
			// addPart also puts uniVer into this map. Its exception is only printed, and execute
			// still runs.
			task.addPart(map);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The query string picks the recharge function, while the fields travel in the POST body.
		task.execute(ReportUrl + "?_c=rpt&_f=recharge");
	}
	
	//资源上报
	public void reportLoadRes(UniGameData gameData){
		if(mActivity == null)return;
		
		WebTask task = new WebTask(mActivity,this,REPORT_LOADRES);
		Map<String, String> map = new HashMap<String, String>();
		map.put("game_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.GAME_ID_KEY, "0"));
		map.put("channel_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.CHANNEL_ID_KEY, "0"));
		// The resource report sends only the three common ids.
		map.put("device_id", UniSdkCommonUtils.getPhoneId(mActivity));
		
		
		try {
			task.addPart(map);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		task.execute(ReportUrl + "?_c=rpt&_f=updateResource");		
	}
	

	//角色创建上报
	public void reportCreatRole(UniGameData gameData){
		if(mActivity == null)return;
		
		WebTask task = new WebTask(mActivity,this,REPORT_CREATROLE);
		Map<String, String> map = new HashMap<String, String>();
		
		//游戏ID		game_id
		//渠道ID		channel_id
		//设备码		device_id
		//游戏账号	account	
		//区服ID		server_id
		//角色ID		role_id
		//角色昵称	role_name
		
		map.put("game_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.GAME_ID_KEY,"0"));
		map.put("channel_id",PlatformConfig.getInstance().getData(UniSdkStaticContent.CHANNEL_ID_KEY,"0"));
		map.put("device_id",UniSdkCommonUtils.getPhoneId(mActivity));
		// Role creation adds account, server, role id and role name to the common ids.
		map.put("account", gameData.getAccountId());
		map.put("server_id", gameData.getServerId());
		map.put("role_id", gameData.getRoleId());
		map.put("role_name", gameData.getRoleName());
		
		try {
			task.addPart(map);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		task.execute(ReportUrl + "?_c=rpt&_f=createRole");		
	}
	
	//账户注册上报
	public void reportRegister(UniGameData gameData){
		if(mActivity == null)return;
		
		WebTask task = new WebTask(mActivity,this,REPORT_REGISTER);
		Map<String, String> map = new HashMap<String, String>();
		
		
		//游戏ID		game_id
		//渠道ID		channel_id
		//设备码		device_id
		//游戏账号	account

		
		map.put("game_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.GAME_ID_KEY, "0"));
		map.put("channel_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.CHANNEL_ID_KEY, "0"));
		map.put("device_id", UniSdkCommonUtils.getPhoneId(mActivity));
		// Registration and game entry send the same four fields and differ only in _f.
		map.put("account", gameData.getAccountId());
		
		
		try {
			task.addPart(map);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		task.execute(ReportUrl + "?_c=rpt&_f=registerAccount");		
		
	}
	
	
	//账户登录上报
	public void reportEnterGame(UniGameData gameData){
		if(mActivity == null)return;
		
		WebTask task = new WebTask(mActivity,this,REPORT_ENTERGAME);
		Map<String, String> map = new HashMap<String, String>();
		
		//游戏ID		game_id
		//渠道ID		channel_id
		//设备码		device_id
		//游戏账号	account
		
		map.put("game_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.GAME_ID_KEY, "0"));
		map.put("channel_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.CHANNEL_ID_KEY, "0"));		
		map.put("device_id", UniSdkCommonUtils.getPhoneId(mActivity));
		map.put("account", gameData.getAccountId());
		
		try {
			task.addPart(map);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		task.execute(ReportUrl + "?_c=rpt&_f=enterGame");		
	}

	/**
	 * Called on the UI thread from WebTask.onPostExecute. A null or empty result returns at once,
	 * reporting -1 to the pay listener only for REPORT_PAY.
	 */
	@Override
	public void onWebTaskFinish(int taskId, String result, int error) {
		// Stays -1 when the reply is not JSON or lacks an integer ret. WebTask's own fallback
		// object also carries ret -1, so both cases read as failure.
		int ret = -1;
		if (result == null || "".equals(result)){
			//webtask error
			if(taskId == REPORT_PAY){
				//通知SDK上报回调
				if(payReportListener != null){
					payReportListener.onReport(-1);
				}				
			}	
			return;
		}
		
		
		UniSdkLog.d(TAG, "onWebTaskFinish:"+result);

		try {
			JSONObject jsonObj = new JSONObject(result);
			ret = jsonObj.getInt("ret");

		} catch (JSONException ex) {
			ex.printStackTrace();
		}

		// For the other four reports the outcome is only logged, and only when ret is 0.
		if (taskId == REPORT_LOADRES) {	
			if(ret == 0){
			UniSdkLog.d(TAG, "report updateResource success");
			}
		} else if (taskId == REPORT_REGISTER) {
			if(ret==0){
				
				UniSdkLog.d(TAG, "report registerAccount success");
			}
						
		} else if (taskId == REPORT_ENTERGAME) {
			if(ret==0){
				UniSdkLog.d(TAG, "report enterGame success");
			}
		} else if (taskId == REPORT_CREATROLE) {
			if(ret==0){
				UniSdkLog.d(TAG, "report createRole success");
			}
						
		} else if (taskId == REPORT_PAY) {
			// When a listener is set, recharge passes it every parsed ret, failures such as -1
			// included.
			if(ret==0){
				UniSdkLog.d(TAG, "report recharge success");				
			}		
			
			//通知SDK上报回调
			if(payReportListener != null){
				payReportListener.onReport(ret);
			}
		} 
	}
}
