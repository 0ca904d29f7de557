/*
 * Talks to the channel's web service and to the BeeSdkBaseTransit platform layer, as a lazily
 * built singleton that is also the listener of every WebTask it starts. init keeps the Activity
 * and posts a config request, verifyLogin posts the login uid and token, and pay builds a
 * BeeOrderInfo and posts an order request. Each reply comes back through onWebTaskFinish, which
 * picks its branch by task id. The config reply starts platform init, the login reply records the
 * user id and reports to UniListenerManager, and the order reply reports the order and then starts
 * platform payment with the stored order info. init has to come first, because gameActivity stays
 * null until it runs and every request and dialog uses it.
 */
package com.melvetro.unisdk.channel.beeimpl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.melvetro.net.WebTask;
import com.melvetro.net.WebTaskListener;
import com.melvetro.unisdk.BuyingQuantity.UniBuyingQuantityReport;
import com.melvetro.unisdk.data.ChannelPayDataResult;
import com.melvetro.unisdk.data.LoginSdkConfig;
import com.melvetro.unisdk.data.PlatformConfig;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.platform.UniSdkManager;
import com.melvetro.unisdk.platform.UniSdkOnlineManager;
import com.melvetro.unisdk.utils.CommonDialog;
import com.melvetro.unisdk.utils.CommonLoadingDialog;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkLog;
import com.melvetro.unisdk.utils.UniSdkStaticContent;
import com.ralnorix.deviceid.DeviceID;
import com.ralnorix.jz.platform.BeeOrderInfo;
import com.ralnorix.jz.platform.BeePlatformData;
import com.ralnorix.jz.platform.BeeSdkBasePlatform;
import com.ralnorix.jz.platform.BeeSdkBaseTransit;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class BeeSdkWebHandler implements WebTaskListener {
	
	String logTag = "BeeSdk";
    /**
     * 标识sdk init 回调是否成功
     */
	boolean initialized = false;
	/**
	 * Set when verifyLogin starts and read by the login and age-check replies to log the round
	 * trip in seconds; for example 1000 ms at start and 3500 ms at end log 2.5s.
	 */
	long verifyStartTime = 0;
	long verifyEndTime = 0;
	/**
	 * Sent as uid and token by verifyLogin; they are package-private, so other classes in this
	 * package can set them before that call.
	 */
	String loginUid = "";
	String loginToken = "";
	
	/**
	 * Filled from uni_user_id in a successful login or age-check reply and sent with every later
	 * order request.
	 */
	private String uniUserId = "";
	/**
	 * Set by pay and read by the order reply; if pay runs again before the first reply arrives,
	 * that reply uses the newer data.
	 */
	private UniGameData gameData = null;
    /**
     * Static and set only in init; every later call uses it as the UI context.
     */
    public static Activity gameActivity = null;
    private static BeeSdkWebHandler instance = null;
    /**
     * Cleared at the start of each login reply and set only once the reply carries data, so the
     * catch there can tell whether success was already reported.
     */
    public boolean loggedIn = false;
    /**
     * Built by pay; the order reply adds the server's order id before handing it to platform
     * payment.
     */
    private BeeOrderInfo orderInfo = null;
    private int payAmount = 0;
    private String orderId = "";
    public static boolean sdkLoggedIn = false;
    public static boolean floatBtnShown = false;
    
    public static String configUrl = "https://sdk.gameservice.example/json.php?_c=Cfg&_f=get";
    
    private BeeSdkWebHandler() {
    }

    /**
     * 获取单例对象
     * @return BeeSdkWebHandler
     */
    public static BeeSdkWebHandler getInstance() {
        // One shared handler; the WebTasks and the listener wrappers built with this all refer
        // back to it.
        if (instance == null) {
        	instance = new BeeSdkWebHandler();
        }
        return instance;
    }
    
	public static void setHeightRate(double rate) {
		BeeSdkBaseTransit.getInstance().setHeightRate(rate);
	}

	/**
	 * 向服务器校验登录得到的uid和token
	 */
	void verifyLogin(int taskId) {
		// onWebTaskFinish dismisses this dialog on any reply, so it stays up until a reply is
		// delivered.
		CommonLoadingDialog.getInstance(gameActivity).show();
		verifyStartTime = new Date().getTime();
		UniSdkLog.i(logTag, "verifyLogin startTime: " + verifyStartTime);
		WebTask loginTask = new WebTask(gameActivity, this, taskId);
		Map<String, String> map = new HashMap<String, String>();
		// game_id and channel_id fall back to "0" when PlatformConfig has no value; the same two
		// keys open every request this class sends.
		map.put("game_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.GAME_ID_KEY, "0"));
		Log.i("UniSdk", "game_id == " + PlatformConfig.getInstance().getData(UniSdkStaticContent.GAME_ID_KEY, "0"));
		map.put("channel_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.CHANNEL_ID_KEY, "0"));
		Log.i("UniSdk", "channel_id == " + PlatformConfig.getInstance().getData(UniSdkStaticContent.CHANNEL_ID_KEY, "0"));
		map.put("uid", loginUid);
		map.put("token", loginToken);
		try {
			// An encoding failure is only logged, and the request is still executed.
			loginTask.addPart(map);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The reply is dispatched by the taskId given here, so a caller can route it to the login
		// branch or to the age-check branch.
		loginTask.execute(BeeConstants.LOGIN_CHECK_URL);
	}

	public static void setMeanList(List<Integer> list) {
		BeeSdkBasePlatform.getInstance().setMeanList(list);
		
	}

	public static void logout() {
		BeeSdkBaseTransit.getInstance().logout(gameActivity);
	}

	public static void showFloatBtn() {
		floatBtnShown = true;
		BeeSdkBasePlatform.getInstance().showFloatBtn(gameActivity);
	}

	public static void hideFloatBtn() {
		floatBtnShown = false;
		BeeSdkBasePlatform.getInstance().hideFloatBtn(gameActivity);
	}
	public static void showRealNameAuth(){
		BeeSdkBaseTransit.getInstance().showRealNameAuth(null);
	}
    

    public final void pay(int money, String productId, String productName, String productDesc, String customData, UniGameData gameData) {
    	// Stored so the order reply can fill the pay report with this account, role and server.
    	this.gameData = gameData;
		orderInfo = new BeeOrderInfo();
		payAmount = money;
		orderInfo.setAmount(payAmount);
		orderInfo.setCustomData(customData);
		// The game id in the order info comes from LoginSdkConfig's appid, while the request below
		// sends game_id from PlatformConfig.
		orderInfo.setGameId(LoginSdkConfig.getInstance().getMap().get("appid"));
		orderInfo.setGameRoldId(gameData.getRoleId());
		orderInfo.setProductId(productId);
		orderInfo.setProductName(productName);
		orderInfo.setProductDesc(productDesc);
		orderInfo.setServerId(gameData.getServerId());
		
		// onWebTaskFinish treats TASK_ID_ORDER as an order reply.
		WebTask orderTask = new WebTask(gameActivity, this, BeeConstants.TASK_ID_ORDER);
		Map<String, String> map = new HashMap<String, String>();
		map.put("game_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.GAME_ID_KEY, "0"));
		Log.i("UniSdk", "game_id == " + PlatformConfig.getInstance().getData(UniSdkStaticContent.GAME_ID_KEY, "0"));
		map.put("channel_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.CHANNEL_ID_KEY, "0"));
		Log.i("UniSdk", "channel_id == " + PlatformConfig.getInstance().getData(UniSdkStaticContent.CHANNEL_ID_KEY, "0"));
		map.put("uni_user_id", uniUserId);
		map.put("game_role_id", gameData.getRoleId());
		map.put("server_id", gameData.getServerId());
		map.put("amount", String.valueOf(money));
		map.put("product_id", productId);
		map.put("product_name", productName);
		map.put("custom_data", customData);
		map.put("device_id", DeviceID.getInstance().readDeviceID());
		try {
			orderTask.addPart(map);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		orderTask.execute(BeeConstants.PAY_ORDER_URL);
	}

	@SuppressLint("NewApi")
	public final void init(Activity activity) {
		
		// Set before the request starts, because the config reply and every later request, dialog
		// and platform call read it.
		gameActivity = activity;

        WebTask configTask = new WebTask(gameActivity, this, BeeConstants.TASK_ID_CONFIG);
		Map<String, String> map = new HashMap<String, String>();
		map.put("game_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.GAME_ID_KEY, "0"));
		map.put("channel_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.CHANNEL_ID_KEY, "0"));
		try {
			configTask.addPart(map);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		configTask.execute(configUrl);
	}

	@Override
	public final void onWebTaskFinish(int taskId, String result, int err) {

		UniSdkLog.i(logTag, "result = " + result + "   err == " + err);

		
		// Runs for every task and every reply, empty or not, so the dialog shown by verifyLogin
		// never outlives its reply.
		CommonLoadingDialog.getInstance(gameActivity).dismiss();
		// An empty reply offers a retry only for TASK_ID_LOGIN; for config, order and age checks it
		// is dropped silently, and for config that means platform init never runs.
		if (result == null || "".equals(result)) {
			if(taskId == BeeConstants.TASK_ID_LOGIN){
				CommonDialog dialog = new CommonDialog.Builder(gameActivity)
				.setTitle("验证超时")
				.setContent("你想要重新验证吗?")
				.setOnCommonDialogClick(new RealNameRetryListener(this))
				.create();
				dialog.show();
			}
			return;
		}
		if(taskId == BeeConstants.TASK_ID_CONFIG){
			BeePlatformData platformData = new BeePlatformData();
			// Defaults to 0, so a nonzero ret, a missing data or real_switch field, or unparsable
			// JSON all leave it at 0; platform init below runs in every one of these cases.
			platformData.setRealSwitch(0);
			try {
				JSONObject json = new JSONObject(result);
				int ret = json.getInt("ret");
				if (ret == 0) {
					JSONObject jsonobj = json.getJSONObject("data");
					if (jsonobj != null) {
						platformData.setRealSwitch(jsonobj.getInt("real_switch"));			
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			UniSdkLog.i(logTag, "sdk config："+platformData.getRealSwitch());
			
			// Platform init starts only here, so no init callback can fire until the server has
			// sent a non-empty config reply.
			BeeSdkBaseTransit.getInstance().init(gameActivity, new BeeInitListenerImpl(this), new BeeLogoutListenerImpl(this),platformData);
		}else{
			//登录任务
	
			if (taskId == BeeConstants.TASK_ID_LOGIN) {

				loggedIn = false;
				try
				{
					JSONObject json = new JSONObject(result);
					int errCode = json.getInt("ret");
					if (errCode == 0) {
						JSONObject jsonobj = json.getJSONObject("data");
						if (jsonobj != null) {
							uniUserId = jsonobj.getString("uni_user_id");
							// The uid given to UniSdkManager here is what UniSdkOpenApi.getUniUid
							// and the pay check in BeeToUniSdkImpl read.
							UniSdkManager.getInstance().setUniUid(uniUserId);
							loggedIn = true;
							UniSdkLog.i(logTag, "unisdk 登录成功");
							
							verifyEndTime = new Date().getTime();
							UniSdkLog.i(logTag, "verifyLogin endtime: " + verifyEndTime);
							
							double duration = (verifyEndTime - verifyStartTime) / 1000.0;
							UniSdkLog.i(logTag, "verifyLogin : " + duration + "s");
							
							// Success is reported with the whole data object as JSON text, before
							// age is read.
							UniListenerManager.getInstance().CallLoginResult(jsonobj.toString(), UniErrCode.COMMON_SUCCESS);
						
							// Read after the success callback, so a missing age throws into the
							// catch with loggedIn already true: no failure is reported and no
							// online timer starts. An age of 17 starts UniSdkOnlineManager with
							// the user id, 60000 and a kick listener; 18 or more starts nothing.
							int age = jsonobj.getInt("age");
							if(age<18){
								UniSdkOnlineManager.getInstance().start(gameActivity,uniUserId,60*1000,new BeeKickListenerImpl(this));
							}
							
						}else{
							UniSdkLog.e(logTag, "login result data is null");
							loggedIn = false;
							UniListenerManager.getInstance().CallLoginResult("", UniErrCode.LOGIN_RESULT_NULL);
						}
					}else{
						UniSdkLog.e(logTag, "verifyLogin failed.");
						loggedIn = false;
						String msg = json.getString("msg");
						// Any reply with a nonzero ret comes here; a missing msg field throws and
						// is answered below with LOGIN_FAILED.
						UniListenerManager.getInstance().handleLoginFail(result, msg);
					}
				} 
				catch (Exception cfe)
				{
					// 登陆结果数据处理错误异常
					cfe.printStackTrace();
					if (!loggedIn) {
						UniListenerManager.getInstance().CallLoginResult(result, UniErrCode.LOGIN_FAILED);
					}
				}
			}else if(taskId == BeeConstants.TASK_ID_ORDER){
				try {
					JSONObject json = new JSONObject(result);
					int errCode = json.getInt("ret");
					if (errCode == 0) {
						JSONObject jsonobj = json.getJSONObject("data");

						// A reply with ret 0 but no data, order_id or amount throws into the
						// catch, which reports PAY_FAILED.
						String order_id = jsonobj.getString("order_id");
						String amount = jsonobj.getString("amount");
						UniListenerManager.getInstance().CallPayGetOrderId("Order Success", UniErrCode.COMMON_SUCCESS, order_id, amount);
						
						
						ChannelPayDataResult savePayData = new ChannelPayDataResult();
			        	savePayData.setAccountId(gameData.getAccountId());
			    		// The money reported is the amount string from the reply, not the
			    		// payAmount sent with the request.
			    		savePayData.setMoney(amount);
			    		savePayData.setRoleId(gameData.getRoleId());
			    		savePayData.setServerId(gameData.getServerId());
			    		savePayData.setUniOrderId(order_id);
			    		UniBuyingQuantityReport.getInstance().reportPayForUni(savePayData, null);
			    		
			    		// This parse is only a format check: a non-integer amount throws before
			    		// requestPay, after the order id was reported, and the catch reports a
			    		// pay failure.
			    		int amountpay = Integer.parseInt(amount);
				        UniSdkLog.i(logTag, "invoke requestPay");	        
				        orderInfo.setOrderId(order_id);
		                orderId = order_id;
				        BeeSdkBaseTransit.getInstance().pay(gameActivity, orderInfo, new BeePayListenerImpl(this));
					}else{
						String msg = json.getString("msg");
						UniListenerManager.getInstance().handlePayFail(result, msg);
						// Runs after the generic failure callback; only a msg of exactly age0_err
						// also opens the real-name dialog, with an AgeRealNameListener.
						if("age0_err".equals(msg)){
							BeeSdkBaseTransit.getInstance().showRealNameAuth(new AgeRealNameListener(this));				
						}
					}
				} catch (Exception e) {
					UniSdkLog.e(logTag, "TASK_ID_ORDER result cast to jsonObject error");
					e.printStackTrace();
					UniListenerManager.getInstance().CallPayResult(result, UniErrCode.PAY_FAILED);
				}
			} else if (taskId == BeeConstants.TASK_ID_CHECK_AGE) {

				
				// Parses the same reply shape as the login branch but reports nothing to the game
				// on success and starts no online timer; here a parse error is only logged, so the
				// caller gets no callback.
				try
				{
					JSONObject json = new JSONObject(result);
					int errCode = json.getInt("ret");
					if (errCode == 0) {
						
						JSONObject jsonobj = json.getJSONObject("data");
						if (jsonobj != null) {
							uniUserId = jsonobj.getString("uni_user_id");
							
							UniSdkManager.getInstance().setUniUid(uniUserId);
							loggedIn = true;
							UniSdkLog.i(logTag, "unisdk 登录成功");
							
							verifyEndTime = new Date().getTime();
							UniSdkLog.i(logTag, "verifyLogin endtime: " + verifyEndTime);
							
							double duration = (verifyEndTime - verifyStartTime) / 1000.0;
							UniSdkLog.i(logTag, "verifyLogin : " + duration + "s");
							
						}else{
							UniSdkLog.e(logTag, "login result data is null");
							loggedIn = false;
							UniListenerManager.getInstance().CallLoginResult("", UniErrCode.LOGIN_RESULT_NULL);
						}
					}else{
						UniSdkLog.e(logTag, "verifyLogin failed.");
						loggedIn = false;
						String msg = json.getString("msg");
						UniListenerManager.getInstance().handleLoginFail(result, msg);
					}
				} 
				catch (Exception cfe)
				{
					// 登陆结果数据处理错误异常
					cfe.printStackTrace();
				}
			}
				
		}
		
	}
	

}
