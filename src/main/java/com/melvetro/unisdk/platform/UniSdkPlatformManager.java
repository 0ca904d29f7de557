/*
 * Singleton facade that loads the login and payment channel classes named in config and routes SDK
 * calls to them. `init(Activity)` stores the activity and runs `PlatformInitializer`. On success
 * it reflectively calls a static `getInstance` on each configured class, and leaves
 * `loginSdkManager` or `paySdkManager` null when that config is empty or loading fails. Most entry
 * points wrap the call in a Runnable from this package and hand it to `activity.runOnUiThread`, so
 * nothing is forwarded until init has stored an activity. A few setters, `logEvent` and
 * `getChannelId` call the login channel directly on the caller's thread instead. `runOnUiThread`
 * runs the task at once only when called on the UI thread and otherwise posts it for later.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.melvetro.unisdk.data.LoginSdkConfig;
import com.melvetro.unisdk.data.PaySdkConfig;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.listener.UniIScreenImageCapturer;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkLog;
import com.melvetro.unisdk.utils.UniSdkStaticContent;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.json.JSONObject;

/*
 *  平台模块功能实现类（单例）
 *  用于SDK初始化,以及登录及支付方式模板类的控制，即具体的渠道sdk的调用
 * */

public final class UniSdkPlatformManager extends UniSdkPlatformTemplate {

    // 单例
    private static UniSdkPlatformManager instance = null;
    /**
     * Config singletons captured by the first `getInstance` call; init reads each channel's class
     * name and data map from them.
     */
    private static LoginSdkConfig loginSdkConfig = null;
    private static PaySdkConfig paySdkConfig = null;
    /**
     * Package-private so the queued Runnables log under the same tag as this class.
     */
    String logTag = "UniSdkPlatformManager";
    private Context context = null;
    /**
     * Set only by `init(Activity)`. While it is null, every method that would queue a Runnable
     * drops the call, some after logging an error.
     */
    Activity activity = null;
    /**
     * Null until init runs, after a repeated init clears it, when its config map is empty, or when
     * loading throws one of the caught reflection exceptions. Every use here checks for null
     * first.
     */
    UniSdkPlatformTemplate loginSdkManager = null;
    UniSdkPlatformTemplate paySdkManager = null;
    /**
     * Set at the very start of `init(Activity)`, so the Bundle overload skips that method after
     * any earlier attempt, whether or not platform init succeeded.
     */
    private boolean initialized = false;    // 是否已初始化完成，用于判断初始化方法的使用。

    /**
     * Private so that instances come only from `getInstance`.
     */
    private UniSdkPlatformManager() {
    }

    // 获取方法，负责全局性对象的生成与初始化，并返回其对象的引用
    public static UniSdkPlatformManager getInstance() {
        // Created on the first call. The config singletons are fetched at the same moment, so they
        // are ready before init reads them.
        if (instance == null) {
            instance = new UniSdkPlatformManager();
            loginSdkConfig = LoginSdkConfig.getInstance();
            paySdkConfig = PaySdkConfig.getInstance();
        }
        return instance;
    }

    /**
     * Reads and parses the config file on every call, and returns the value for key or "" when
     * parsing or lookup fails. Game id, game name, channel id, orientation, autorotation and debug
     * keys are read from the top level; any other key is looked up in the login SDK section.
     * Example: a key absent from that section makes `get` return null, `toString` throws, the
     * catch swallows it, and the method returns "".
     */
    public final String getLoginConfig(Context context, String key) {
        String ret = "";

        String configJson = com.melvetro.unisdk.utils.FileUtil.readFile(context, UniSdkStaticContent.OP_CONFIG_FILE);
        JSONObject object = null;
        try {
            // On a parse failure `object` stays null. Each later use of it sits inside a try that
            // catches `Exception`, so the method still returns "" instead of throwing.
            object = new JSONObject(configJson);
        } catch (Exception e) {
            UniSdkLog.d(logTag, "getConfigFromFile: 解析json数据失败");
            e.printStackTrace();
        }

        JSONObject dataLogin = null;
        try {
            // A missing login section leaves `dataLogin` null. That only affects the final
            // fallback lookup, which then fails into the catch.
            dataLogin = object.getJSONObject(UniSdkStaticContent.LOGIN_SDK_NAME);
        } catch (Exception e) {
            UniSdkLog.d(logTag, "getConfigFromFile: json result :loginSdk=null data里面没有loginSDK参数");
            e.printStackTrace();
        }
        try {
            if (UniSdkStaticContent.GAME_ID_KEY.equals(key)) {
                ret = object.getString(UniSdkStaticContent.GAME_ID_KEY);
            } else if (UniSdkStaticContent.GAME_NAME_KEY.equals(key)) {
                ret = object.getString(UniSdkStaticContent.GAME_NAME_KEY);
            } else if (UniSdkStaticContent.CHANNEL_ID_KEY.equals(key)) {
                ret = object.getString(UniSdkStaticContent.CHANNEL_ID_KEY);
            } else if (UniSdkStaticContent.ORIENTATION_KEY.equals(key)) {
                ret = object.getString(UniSdkStaticContent.ORIENTATION_KEY);
            } else if (UniSdkStaticContent.AUTOROTATION_KEY.equals(key)) {
                ret = object.getString(UniSdkStaticContent.AUTOROTATION_KEY);
            } else if (UniSdkStaticContent.DEBUG_KEY.equals(key)) {
                ret = object.getString(UniSdkStaticContent.DEBUG_KEY);
            }
            else {
                // Values found in the login section are returned through their `toString`, so a
                // non-string config value comes back as its text form.
                ret = com.melvetro.unisdk.utils.JsonUtil.toMap(dataLogin).get(key).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Same lookup as `getLoginConfig`, but it falls back to the payment SDK section. Only game id,
     * game name and channel id come from the top level here, so orientation, autorotation or debug
     * keys are searched in the payment section and usually yield "".
     */
    public final String getPayConfig(Context context, String key) {
        String ret = "";

        String configJson = com.melvetro.unisdk.utils.FileUtil.readFile(context, UniSdkStaticContent.OP_CONFIG_FILE);
        JSONObject object = null;
        try {
            object = new JSONObject(configJson);
        } catch (Exception e) {
            UniSdkLog.d(logTag, "getConfigFromFile: 解析json数据失败");
            e.printStackTrace();
        }
        JSONObject dataPay = null;
        try {
            dataPay = object.getJSONObject(UniSdkStaticContent.PAYMENT_SDK_NAME);
        } catch (Exception e) {
            UniSdkLog.d(logTag, "getConfigFromFile: json result :paysdk=null data里面没有paysdk参数");
            e.printStackTrace();
        }
        try {
            if (UniSdkStaticContent.GAME_ID_KEY.equals(key)) {
                ret = object.getString(UniSdkStaticContent.GAME_ID_KEY);
            } else if (UniSdkStaticContent.GAME_NAME_KEY.equals(key)) {
                ret = object.getString(UniSdkStaticContent.GAME_NAME_KEY);
            } else if (UniSdkStaticContent.CHANNEL_ID_KEY.equals(key)) {
                ret = object.getString(UniSdkStaticContent.CHANNEL_ID_KEY);
            } else {
                ret = com.melvetro.unisdk.utils.JsonUtil.toMap(dataPay).get(key).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    // 以下用于调用对应sdk模板类的方法，也就是最终调用的接口
    @Override
    public final void init(Activity act) {
        // Runs platform init, then loads both channels. If `PlatformInitializer` fails, the
        // init-result listener gets `PLATFORM_INIT_ERR` and no channel is loaded. The activity is
        // still stored in that case, so later calls are queued and their Runnables meet null
        // channels. On success the login channel's own init is queued on the UI thread.
        initialized = true; // 已完成初始化
        context = act;
        activity = act;
        UniSdkLog.d(logTag, "init platform");
        // The result is also written to the shared `UniSdkManager.initSuccess` flag, not just
        // tested below.
        UniSdkManager.initSuccess = PlatformInitializer.initPlatform();
        UniSdkLog.d(logTag, "init platform after");
        if (!UniSdkManager.initSuccess) {
            UniListenerManager.getInstance().CallInitResult("平台模块初始化失败", UniErrCode.PLATFORM_INIT_ERR);
        } else {
            // Cleared before loading so that a repeated init which fails to load keeps no channel
            // from an earlier run.
            loginSdkManager = null;
            // Each caught reflection failure is only printed. `loginSdkManager` stays null and
            // init goes on to the payment channel.
            try {
                UniSdkLog.d(logTag, "init: loginSdkManager jarName=" + loginSdkConfig.getData(UniSdkStaticContent.JAR_NAME, ""));
				// An empty login config is not treated as an error. The channel stays null and
				// later calls log warnings instead of forwarding.
				if ((loginSdkConfig.getMap() == null) || loginSdkConfig.getMap().isEmpty()) {
					// 用loginSdkManager判断登录渠道是否成功
					UniSdkLog.d(logTag, "init: loginSdkManager failed, _loginSdk is empty");
				} else {
                    // `JAR_NAME` must hold a fully qualified class name that has a public static
                    // no-argument `getInstance` returning a `UniSdkPlatformTemplate`.
                    // `Method.invoke` ignores its target argument for a static method.
                    Class<?> clazz = Class.forName(loginSdkConfig.getData(UniSdkStaticContent.JAR_NAME, ""));
					loginSdkManager = (UniSdkPlatformTemplate) clazz.getMethod("getInstance").invoke(clazz);
					UniSdkLog.d(logTag, "init: _loginSdkManager success");
				}
            } catch (ClassNotFoundException e) {
                UniSdkLog.d(logTag, "init: loginSdkManager ClassNotFoundException,ignore it,catched");
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            // Same reset-then-load steps as the login channel. A payment load failure leaves
            // `paySdkManager` null without touching the login channel.
            paySdkManager = null;
            // getMap() makes an empty map when none was set, so it is never null here.
            Log.i("UniSdk", "pay map = " + paySdkConfig.getMap().toString());
            if ((paySdkConfig.getMap() == null) || paySdkConfig.getMap().isEmpty()) {
                UniSdkLog.d(logTag, "init: paySdkManager failed, _paySdk is empty");
            } else {
                try {
                    Class<?> clazz = Class.forName(paySdkConfig.getData(UniSdkStaticContent.JAR_NAME, ""));
                    paySdkManager = (UniSdkPlatformTemplate) clazz.getMethod("getInstance").invoke(clazz);
                    UniSdkLog.d(logTag, "init: _paySdkManager success");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }

            // Only logged here; `InitWithoutBundleRunnable` does its own null check, so queuing it
            // is still harmless.
            if (loginSdkManager == null) {
                Log.i("UniSdk", "_loginSdkManager is null");
            }
            // 将主线程附带到渠道sdk中
            if (activity != null)
                activity.runOnUiThread(new InitWithoutBundleRunnable(UniSdkPlatformManager.this));
        }
    }

    /**
     * `InitRunnable` receives the act passed to this call, while the null check below uses the
     * activity stored by the first `init(Activity)`. If that activity is null, only an error is
     * logged and the Bundle goes nowhere.
     */
    @Override
    public final void init(Activity act, Bundle savedInstanceState) {
        // Lets hosts call only this overload; the plain init runs first so the Bundle-based
        // runnable below is queued after InitWithoutBundleRunnable.
        if (!initialized)
            init(act);// 主线程没有调这个接口则之间调这初始化接口
        // 将主线程附带到渠道sdk中
        if (activity != null)
            activity.runOnUiThread(new InitRunnable(UniSdkPlatformManager.this, act, savedInstanceState));
        else
            UniSdkLog.e(logTag, "login : _act = null.");
    }

    @Override
    public final void onCreateGame(Activity act) {
        if (activity != null) {
            activity.runOnUiThread(new DestroyTask(UniSdkPlatformManager.this, act));
        }
    }

    /**
     * This and the following lifecycle callbacks, through `onSaveInstanceState`, each queue a
     * dedicated Runnable with their own arguments. Before init stores an activity they drop the
     * call without any log.
     */
    @Override
    public final void onActivityResult(Activity act, int requestCode, final int resultCode, final Intent data, final UniGameData gameData) {
        if (activity != null) {
            activity.runOnUiThread(new ActivityResultRunnable(UniSdkPlatformManager.this, act, requestCode, resultCode, data, gameData));
        }
    }

    @Override
    public final void onRestartGame(Activity act) {
        if (activity != null) {
            activity.runOnUiThread(new RestartGameRunnable(UniSdkPlatformManager.this, act));
        }
    }

    @Override
    public final void onStartGame(Activity act) {
        if (activity != null) {
            activity.runOnUiThread(new StartGameRunnable(UniSdkPlatformManager.this, act));
        }
    }

    /**
     * Queues `ResumeGameRunnable`, which forwards act to the login channel when one is loaded and
     * otherwise only warns.
     */
    @Override
    public final void onResumeGame(Activity act) {
        if (activity != null)
            activity.runOnUiThread(new ResumeGameRunnable(UniSdkPlatformManager.this, act));
    }

    @Override
    public final void onPauseGame(Activity act) {
        if (activity != null) {
            activity.runOnUiThread(new PauseGameRunnable(UniSdkPlatformManager.this, act));
        }
    }

    @Override
    public final void onStopGame(Activity act) {
        if (activity != null) {
            activity.runOnUiThread(new StopGameRunnable(UniSdkPlatformManager.this, act));
        }
    }

    @Override
    public final void onDestroy(Activity act) {
        if (activity != null) {
            activity.runOnUiThread(new DestroyTask(UniSdkPlatformManager.this, act));
        }
    }

    @Override
    public final void onNewIntent(Activity act, final Intent intent) {
        if (activity != null) {
            activity.runOnUiThread(new NewIntentRunnable(UniSdkPlatformManager.this, act, intent));
        }
    }

    /**
     * `outState` reaches the channel before this method returns only when called on the UI thread,
     * because `runOnUiThread` posts the task from any other thread.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (activity != null) {
            activity.runOnUiThread(new SaveInstanceStateRunnable(UniSdkPlatformManager.this, outState));
        }
    }

    /**
     * These game-event hooks log an error instead of queuing when no activity is stored, so events
     * sent before init are lost rather than deferred.
     */
    @Override
    public final void onRegisterFinish(final UniGameData gameData) {
        if (activity != null)
            activity.runOnUiThread(new RegisterFinishRunnable(UniSdkPlatformManager.this, gameData));
        else
            UniSdkLog.e(logTag, "login : _act = null.");
    }

    @Override
    public final void onNoviceProcessFinish(final UniGameData gameData) {
        if (activity != null)
            activity.runOnUiThread(new NoviceProcessFinishRunnable(UniSdkPlatformManager.this, gameData));
        else
            UniSdkLog.e(logTag, "login : _act = null.");
    }

    @Override
    public final void onPlay30Min(final UniGameData gameData) {
        if (activity != null)
            activity.runOnUiThread(new Play30MinRunnable(UniSdkPlatformManager.this, gameData));
        else
            UniSdkLog.e(logTag, "login : _act = null.");
    }

    @Override
    public final void onResUpdate(final UniGameData gameData) {
        if (activity != null)
            activity.runOnUiThread(new ResUpdateRunnable(UniSdkPlatformManager.this, gameData));
        else
            UniSdkLog.e(logTag, "login : _act = null.");
    }

    /**
     * Always false; `fastLogin` below is an empty override, so no fast login path reaches a
     * channel.
     */
    @Override
    public final boolean hasFastLogin() {
        return false;
    }

    @Override
    public final void login(final UniGameData gameData) {
        if (activity != null)
            activity.runOnUiThread(new LoginRunnable(UniSdkPlatformManager.this, gameData));
        else
            UniSdkLog.e(logTag, "login : _act = null.");
    }

    @Override
    public final void fastLogin(final UniGameData gameData) {

    }

    /**
     * All pay arguments, including money and scale, are handed to `PayRunnable` as given; nothing
     * is checked here.
     */
    @Override
    public final void pay(int money, String productId, String productName, String productDesc, String productCode, String expand1, String expand2, String expand3,
                          int scale,
                          final UniGameData gameData) {
        if (activity != null)
            activity.runOnUiThread(new PayRunnable(UniSdkPlatformManager.this, money, productId, productName, productDesc, productCode, expand1, expand2, expand3, scale, gameData));
        else
            UniSdkLog.e(logTag, "pay : _act = null.");
    }

    /**
     * `logout`, `exit` and the role, page, enter, level-up, exit-game, login-view and
     * configuration hooks below drop the call silently when no activity is stored.
     */
    @Override
    public final void logout(final UniGameData gameData) {
        if (activity != null)
            activity.runOnUiThread(new LogoutTask(UniSdkPlatformManager.this, gameData));
    }

    @Override
    public final void exit(final UniGameData gameData) {
        if (activity != null)
            activity.runOnUiThread(new ExitRunnable(UniSdkPlatformManager.this, gameData));
    }

    @Override
    public final void hideFloatBtn() {
        if (activity != null)
            activity.runOnUiThread(new HideFloatBtnRunnable(UniSdkPlatformManager.this));
        else
            UniSdkLog.e(logTag, "hideFloatBtn : _act = null.");
    }

    @Override
    public final void showFloatBtn() {
        if (activity != null) {
            activity.runOnUiThread(new ShowFloatBtnRunnable(UniSdkPlatformManager.this));
        } else {
            UniSdkLog.e(logTag, "login : _act = null.");
        }
    }

    /**
     * `logEvent` and the `setLoginPlatform` and game-data setters call the login channel directly
     * on the caller's thread. They check `loginSdkManager` rather than activity and are never
     * queued.
     */
    @Override
    public final void logEvent() {
        if (loginSdkManager != null)
        {
            UniSdkLog.d(logTag, "logEvent : 调用底层sdk");
            loginSdkManager.logEvent();
        } else
            UniSdkLog.w(logTag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    }

    @Override
    public final void checkVersion() {
    }


    @Override
    public final void onCreatRoleEvent(final UniGameData gameData) {

        if (activity != null)
            activity.runOnUiThread(new CreateRoleRunnable(UniSdkPlatformManager.this, gameData));
    }

    @Override
    public final void onOpenMainPage(final UniGameData gameData) {
        if (activity != null)
            activity.runOnUiThread(new OpenMainPageRunnable(UniSdkPlatformManager.this, gameData));
    }

    @Override
    public final void onEnterGameEvent(final UniGameData gameData) {

        if (activity != null)
            activity.runOnUiThread(new EnterGameRunnable(UniSdkPlatformManager.this, gameData));
    }

    @Override
    public final void onLevelUpEvent(final UniGameData gameData) {

        if (activity != null)
            activity.runOnUiThread(new LevelUpRunnable(UniSdkPlatformManager.this, gameData));
    }

    @Override
    public final void onExitGame(final UniGameData gameData) {

        if (activity != null)
            activity.runOnUiThread(new ExitGameRunnable(UniSdkPlatformManager.this, gameData));
    }

    @Override
    public final void onEnterLoginViewEvent() {
        if (activity != null)
            activity.runOnUiThread(new EnterLoginViewRunnable(UniSdkPlatformManager.this));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        if (activity != null)
            activity.runOnUiThread(new ConfigurationChangedRunnable(UniSdkPlatformManager.this, newConfig));
    }

    /**
     * Returns null rather than a Boolean, so a caller that unboxes the result must check for null
     * first.
     */
    @Override
    public final Boolean isGuest() {
        return null;
    }

    @Override
    public final void bingAccount() {
    }

    @Override
    public final void setHeightRate(final double dHeightRate) {
        if (activity != null)
            activity.runOnUiThread(new HeightRateRunnable(UniSdkPlatformManager.this, dHeightRate));
        else
            UniSdkLog.e(logTag, "login : _act = null.");
    }

    /**
     * Logs under the fixed tag "UniSdk" rather than `logTag`.
     */
    @Override
    public final void setLoginPlatform(final int nLoginPlatform) {
        if (loginSdkManager != null) {
            UniSdkLog.d("UniSdk", "setloginPlatform : 调用底层sdk");
            loginSdkManager.setLoginPlatform(nLoginPlatform);
        } else
            UniSdkLog.w("UniSdk", "setLoginPlatform : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    }

    @Override
    public final void showRealNameAuth() {
        if (activity != null)
            activity.runOnUiThread(new RealNameAuthRunnable(UniSdkPlatformManager.this));
        else
            UniSdkLog.e(logTag, "login : _act = null.");
    }

    @Override
    public final void setGameDataRoleId(String roleid) {
        if (loginSdkManager != null) {
            UniSdkLog.d(logTag, "setGameDataRoleId : 调用底层sdk");
            loginSdkManager.setGameDataRoleId(roleid);
        } else
            UniSdkLog.w(logTag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    }

    @Override
    public final void setGameDataRoleName(String rolename) {
        if (loginSdkManager != null) {
            UniSdkLog.d(logTag, "setGameDataRoleName : 调用底层sdk");
            loginSdkManager.setGameDataRoleName(rolename);
        } else
            UniSdkLog.w(logTag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    }

    @Override
    public final void setGameDataRoleLevel(String rolelevel) {
        if (loginSdkManager != null) {
            UniSdkLog.d(logTag, "setGameDataRoleLevel : 调用底层sdk");
            loginSdkManager.setGameDataRoleLevel(rolelevel);
        } else
            UniSdkLog.w(logTag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    }

    @Override
    public final void setGameDataRoleCreateTime(String createTime) {
        if (loginSdkManager != null) {
            UniSdkLog.d(logTag, "setGameDataRoleCreateTime : 调用底层sdk");
            loginSdkManager.setGameDataRoleCreateTime(createTime);
        } else
            UniSdkLog.w(logTag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    }

    /**
     * Returns null whatever account id was set. `setGameDataAccountId` forwards its value to the
     * login channel and stores nothing here.
     */
    @Override
    public final String getGameDataAccountId() {
        return null;
    }

    @Override
    public final void setGameDataAccountId(String accountId) {
        if (loginSdkManager != null) {
            UniSdkLog.d(logTag, "setGameDataAccountId : 调用底层sdk");
            loginSdkManager.setGameDataAccountId(accountId);
        } else
            UniSdkLog.w(logTag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    }

    @Override
    public final void setGameDataServerName(String serverName) {
        if (loginSdkManager != null) {
            UniSdkLog.d(logTag, "setGameDataServerName : 调用底层sdk");
            loginSdkManager.setGameDataServerName(serverName);
        } else
            UniSdkLog.w(logTag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    }

    @Override
    public final void setGameDataServerId(String serverid) {
        if (loginSdkManager != null) {
            UniSdkLog.d(logTag, "setGameDataServerId : 调用底层sdk");
            loginSdkManager.setGameDataServerId(serverid);
        } else
            UniSdkLog.w(logTag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
    }

    /**
     * Asks the loaded login channel and returns null when none is loaded. It does not read the
     * config file the way `getLoginConfig` does for `CHANNEL_ID_KEY`.
     */
    @Override
    public final String getChannelId() {
        if (loginSdkManager != null) {
            UniSdkLog.d(logTag, "getChannelId : 调用底层sdk");
            return loginSdkManager.getChannelId();
        }
        UniSdkLog.w(logTag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
        return null;
    }

    @Override
    public final void setMeanList(List<Integer> arrayList) {
        if (activity != null)
            activity.runOnUiThread(new SetMeanListTask(UniSdkPlatformManager.this, arrayList));
        else
            UniSdkLog.e(logTag, "login : _act = null.");
    }

    @Override
    public final void jumpToForum() {
        if (activity != null)
            activity.runOnUiThread(new JumpToForumTask(UniSdkPlatformManager.this));
        else
            UniSdkLog.e(logTag, "jumpToForum : _act = null.");
    }

    @Override
    public final void getCertificationInfo() {
        if (activity != null)
            activity.runOnUiThread(new CertificationInfoTask(UniSdkPlatformManager.this));
        else
            UniSdkLog.e(logTag, "getCertificationInfo : _act = null.");
    }

    /**
     * Stored with the listener manager immediately and without an activity check, so it can be set
     * before init.
     */
    @Override
    public final void setScreenCapturer(UniIScreenImageCapturer picCapturer) {
        UniListenerManager.getInstance().setScreenImageCapturer(picCapturer);
    }

    /**
     * Writes the `UniSdkManager` singleton field at once; nothing is forwarded to a channel.
     */
    @Override
    public final void setScreenDirction(int screenDirction) {
        UniSdkManager.getInstance().screenDirction = screenDirction;
    }

    /**
     * The permission arrays and request code go to the Runnable as received; when no activity is
     * stored, the call only logs an error.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (activity != null)
            activity.runOnUiThread(new RequestPermissionsResultTask(UniSdkPlatformManager.this, requestCode, permissions, grantResults));
        else
            UniSdkLog.e(logTag, "onRequestPermissionsResult : _act = null.");
    }

    /**
     * Both version-check hooks are empty, so no channel receives them.
     */
    @Override
    public final void onGameCheckVersionBegin() {

    }

    @Override
    public final void onGameCheckVersionEnd(boolean hasNewVersion) {

    }

}
