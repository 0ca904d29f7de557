/*
 * Drives the GP channel as a process-wide singleton. The GP API object arrives asynchronously
 * through GpApiCallback, and login is posted to the UI thread. The replies to the login and order
 * web tasks come back to onWebTaskFinish, which dispatches them by task id. A successful login
 * reply stores the unified user id, which later goes into order requests. An order reply starts
 * the GP purchase using the game data that createOrder saved, and results reach the game through
 * UniListenerManager.
 */
package com.melvetro.unisdk.channel.guopanimpl;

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
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkLog;
import com.melvetro.unisdk.utils.UniSdkStaticContent;
import com.ralnorix.deviceid.DeviceID;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.IGPApi;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class GuoPanManager implements WebTaskListener {
	String tag = "GuopanSdk";
	/**
	 * Created lazily by getInstance; because the constructor is private, this is the only
	 * instance.
	 */
	private static GuoPanManager instance = null;
	boolean initialized = false;
	/**
	 * Holds the last game data handed in by createOrder or by the event hooks. Both
	 * reportPlayerInfo and the order reply read it, so it must be set before either one runs.
	 */
	public UniGameData gameData;
	/**
	 * Set by GuoPanToUniSdkImpl.init; login, the order web task and the GP payment all use it.
	 */
	Activity activity = null;
	/**
	 * Compared with 18 on a login reply. Until it is assigned it holds the int default 0, which
	 * starts online polling.
	 */
	int age;
	/**
	 * Null until GpApiCallback.onCallBack stores it; reportPlayerInfo, logout, exit and the
	 * purchase all call through it.
	 */
	IGPApi gpApi;
	boolean paused = false;
	/**
	 * Empty until a successful login reply fills it, and sent as uni_user_id with each order.
	 */
	private String uniUserId = "";
	/**
	 * True only after a login reply with ret 0 whose data has been read; it is reset at the start
	 * of every login reply.
	 */
	public boolean loggedIn = false;
	String loginUin = "";
	String token = "";

	private GuoPanManager() {
	}

	public static GuoPanManager getInstance() {
		if (instance == null) {
			instance = new GuoPanManager();
		}
		return instance;
	}

	// 将支付结果码转换为提示文字
	static String getPayResultMessage(GPPayResult result) {
		String msg;
		// Unlisted codes, for example 10, fall to the default case, which appends the result's own
		// string form to the text.
		switch (result.mErrCode) {
			case -2:
				msg = "参数错误";
				break;
			case -1:
				msg = "无登陆";
				break;
			case 0:
				msg = "购买成功";
				break;
			case 1:
				msg = "用户被限制";
				break;
			case 2:
				msg = "余额不足";
				break;
			case 3:
				msg = "该订单已经完成";
				break;
			case 4:
				msg = "用户取消";
				break;
			case 5:
				msg = "服务器错误";
				break;
			case 6:
				msg = "后台正在轮循购买";
				break;
			case 7:
				msg = "后台购买成功";
				break;
			case 8:
				msg = "后台购买超时";
				break;
			case 9:
				msg = "登录态失效";
				break;
			case 1000:
				msg = "其他错误";
				break;
			default:
				msg = "未知错误 " + result.toString();
				break;
		}
		return msg;
	}

	/**
	 * Uses the factory's API object rather than the gpApi field, and hands the reply to
	 * QueryCertInfoObserver together with the given manager.
	 */
	static void queryCertInfo(GuoPanManager manager) {
		GPApiFactory.getGPApi().queryCertInfo(
				new QueryCertInfoObserver(manager));
	}

	public void reportPlayerInfo(int type) {
		UniSdkLog.i(tag, "上报数据");
		GPSDKPlayerInfo playerInfo = new GPSDKPlayerInfo();
		playerInfo.mType = type;
		playerInfo.mGameLevel = gameData.getRoleLevel();
		playerInfo.mPlayerId = gameData.getRoleId();
		playerInfo.mPlayerNickName = gameData.getRoleName();
		playerInfo.mServerId = gameData.getServerId();
		playerInfo.mServerName = gameData.getServerName();
		// An absent or empty balance becomes "0", giving 0.0. A value such as "12.5" parses to
		// 12.5, and a non-numeric value throws NumberFormatException out of this method.
		String balanceValue = gameData.getData("balance");
		playerInfo.mBalance = Float
				.valueOf(balanceValue == null || "".equals(balanceValue) ? "0"
						: balanceValue);
		playerInfo.mGameVipLevel = gameData.getData("vip");
		playerInfo.mPartyName = gameData.getData("partyname");

		gpApi.uploadPlayerInfo(playerInfo, new UploadInfoObserver(this));
	}

	public void createOrder(int money, String productId,
			String productName, String customData, UniGameData data) {
		// Saved so that the order reply, which arrives later in onWebTaskFinish, fills the pay
		// report and the GP payment from the same role and server.
		this.gameData = data;
		// TASK_ID_ORDER routes the reply to the order branch of onWebTaskFinish.
		WebTask task = new WebTask(activity, this,
				UniSdkStaticContent.TASK_ID_ORDER);
		Map<String, String> vals = new HashMap<String, String>();
		vals.put(
				"game_id",
				(PlatformConfig.getInstance().getData(
						UniSdkStaticContent.GAME_ID_KEY, "0")));
		Log.i("UniSdk", "game_id == "
				+ PlatformConfig.getInstance().getData(
						UniSdkStaticContent.GAME_ID_KEY, "0"));
		vals.put(
				"channel_id",
				(PlatformConfig.getInstance().getData(
						UniSdkStaticContent.CHANNEL_ID_KEY, "0")));
		Log.i("UniSdk", "channel_id == "
				+ PlatformConfig.getInstance().getData(
						UniSdkStaticContent.CHANNEL_ID_KEY, "0"));
		vals.put("uni_user_id", uniUserId);
		vals.put("game_role_id", data.getRoleId());
		vals.put("server_id", data.getServerId());
		vals.put("amount", String.valueOf(money));
		vals.put("product_id", productId);
		vals.put("product_name", productName);
		vals.put("role_name", data.getRoleName());
		vals.put("custom_data", customData);
		vals.put("token", token);
		// 异步获得订单号
		String deviceID = DeviceID.getInstance().readDeviceID();
		vals.put("device_id", deviceID);
		// An encoding failure is only printed, and the request is still executed.
		try {
			task.addPart(vals);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		task.execute(UniSdkStaticContent.ORDER_URL);
	}

	public void login() {
		Log.i(tag, tag + " doLogin");

		// Runs LoginRunnable on the UI thread; init must have set activity first.
		activity.runOnUiThread(new LoginRunnable(this));
	}

	public void logout() {
		// Success is reported right after asking GP to log out, without waiting for any GP result,
		// and online polling stops as well.
		gpApi.logout();
		UniSdkOnlineManager.getInstance().stop();
		UniListenerManager.getInstance().CallLogoutResult("退出成功",
				UniErrCode.COMMON_SUCCESS);
	}

	public void exit() {
		gpApi.exit(new ExitObserver(this));
	}

	@Override
	public void onWebTaskFinish(int taskId, String result, int err) {
		Log.i(tag, "result = " + result + "   err == " + err);
		// Replies are told apart by the task id given to the WebTask; any other id is ignored.
		if (taskId == UniSdkStaticContent.TASK_ID_LOGIN) {
			loggedIn = false;
			try {
				JSONObject jsonObject = null;
				JSONObject data = null;
				jsonObject = new JSONObject(result);
				// Only ret 0 with a data object counts as logged in; a reply that cannot be read
				// before that is answered with LOGIN_FAILED.
				if (jsonObject.getInt("ret") == 0) {
					data = jsonObject.getJSONObject("data");
					if (data != null) {
						uniUserId = data.getString("uni_user_id");
						// GuoPanToUniSdkImpl.pay reads this uid back through getUniUid to decide
						// whether a user is logged in.
						UniSdkManager.getInstance().setUniUid(uniUserId);
						loggedIn = true;
						// Online polling every 60000 ms starts only when age is below 18.
						if (age < 18) {
							UniSdkOnlineManager.getInstance().start(activity,
									uniUserId, 60000, new KickObserver(this));
						}
						// The whole data object goes to the game as the result message.
						UniListenerManager.getInstance().CallLoginResult(
								data.toString(), UniErrCode.COMMON_SUCCESS);
					} else {
						UniSdkLog.e(tag, "login result data is null");
						loggedIn = false;
						UniListenerManager.getInstance().CallLoginResult("",
								UniErrCode.LOGIN_RESULT_NULL);
					}
				} else {
					UniSdkLog.e(tag, "verifyLogin failed.");
					loggedIn = false;
					// If a failure reply has no msg, getString throws, and the catch reports
					// LOGIN_FAILED instead, skipping handleLoginFail.
					String msg = jsonObject.getString("msg");
					UniListenerManager.getInstance()
							.handleLoginFail(result, msg);
					UniListenerManager.getInstance().CallLoginResult(result,
							UniErrCode.LOGIN_RESULT_FAILED);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// loggedIn is already true only when the throw came after the success path set it,
				// for example from start or CallLoginResult; in that case no failure is sent.
				if (!loggedIn) {
					UniListenerManager.getInstance().CallLoginResult(result, UniErrCode.LOGIN_FAILED);
				}
			}
		} else if (taskId == UniSdkStaticContent.TASK_ID_ORDER) {
			try {
				JSONObject jsonObject = null;
				JSONObject data = null;
				jsonObject = new JSONObject(result);
				if (jsonObject.getInt("ret") == 0) {// 订单获取成功
					data = jsonObject.getJSONObject("data");
					if (data != null) {
						String orderId = data.getString("order_id");
						String amount = data.getString("amount");
						String productId = data.getString("product_id");
						String productName = data.getString("product_name");
						String productDesp = data.getString("product_name");
						// The order id is reported and the pay is passed to
						// UniBuyingQuantityReport before the amount is parsed, so both happen even
						// when parsing later fails.
						UniListenerManager.getInstance().CallPayGetOrderId(
								"get success", UniErrCode.COMMON_SUCCESS,
								orderId, amount);
						// Built from the game data that createOrder saved, together with the
						// server's order id and amount.
						ChannelPayDataResult savePayData = new ChannelPayDataResult();
						savePayData.setAccountId(gameData.getAccountId());
						savePayData.setMoney(amount);
						savePayData.setRoleId(gameData.getRoleId());
						savePayData.setServerId(gameData.getServerId());
						savePayData.setUniOrderId(orderId);
						UniBuyingQuantityReport.getInstance()
								.reportPayForUni(savePayData, null);
						// The amount must be an integer string; "6.00" throws, and the catch below
						// reports a pay failure.
						int money = Integer.parseInt(amount) ;
						GPSDKGamePayment mGamePayment = new GPSDKGamePayment();
						mGamePayment.mItemName = productName;// 商品名字
						mGamePayment.mPaymentDes = productDesp;// 商品描述
						mGamePayment.mItemPrice = money;// 商品价格金额
						mGamePayment.mItemCount = 1;// 商品购买数量
						mGamePayment.mCurrentActivity = activity;
						mGamePayment.mSerialNumber = orderId;
						mGamePayment.mItemId = productId;// 商品ID
						mGamePayment.mReserved = "";// 预留参数字符串
						mGamePayment.mPlayerId = gameData.getRoleId();
						mGamePayment.mPlayerNickName = gameData.getRoleName();
						mGamePayment.mServerId = gameData.getServerId();
						mGamePayment.mServerName = gameData.getServerName();

						// An absent or empty rate falls back to "10", which gives 10.0; a
						// configured "100" gives 100.0.
						String gameRate = LoginSdkConfig.getInstance()
								.getMap().get("rate");
						mGamePayment.mRate = Float
								.valueOf(gameRate == null
										|| "".equals(gameRate) ? "10"
										: gameRate);

						gpApi.buy(mGamePayment, new PayObserver(this));
					}
				} else {
					UniSdkLog.e(tag, "pay result data is null");
					loggedIn = false;
					String msg = jsonObject.getString("msg");
					// For age0_err, GP's certification window is also opened before the failure is
					// passed to handlePayFail.
					if (msg.equals("age0_err")) {
						GPApiFactory.getGPApi().openCertWindow(
								new OpenCertWindowObserver(this));
					}
					UniListenerManager.getInstance().handlePayFail(result, msg);
				}
			} catch (Exception e) {
				// Any throw in this branch, such as a missing field or an amount that is not an
				// integer, is reported as PAY_FAILED with the raw reply.
				UniSdkLog.e(tag, "TASK_ID_ORDER result cast to jsonObject error");
				e.printStackTrace();
				UniListenerManager.getInstance().CallPayResult(result, UniErrCode.PAY_FAILED);
			}
		}
	}
}
