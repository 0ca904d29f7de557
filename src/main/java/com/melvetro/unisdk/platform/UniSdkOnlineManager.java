/*
 * Keeps a periodic online-time report running for one user. start stores the activity, user id and
 * period and schedules the timer task; updateOnlineTime posts the game id, channel id, user id and
 * elapsed seconds to the online URL through a WebTask that reports back to this object.
 * onWebTaskFinish reads the reply: it shows a warning dialog at one remaining-time value, and on a
 * non-zero ret it passes the server message to handleOnlineTime and clears running. One lazily
 * created instance holds all state, and cancel must run before a later start can schedule a new
 * timer.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.melvetro.net.WebTask;
import com.melvetro.net.WebTaskListener;
import com.melvetro.unisdk.utils.CommonDialog;
import com.melvetro.unisdk.utils.UniSdkLog;
import com.melvetro.unisdk.utils.UniSdkStaticContent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class UniSdkOnlineManager implements WebTaskListener {
    public static String TAG = UniSdkOnlineManager.class.getSimpleName();
    public int mDeltaTime;
    public Timer timer;
    private static UniSdkOnlineManager _instance = null;
    public TimerTask task;
    public KickListener kickListener;
    public Activity mActivity;
    public Handler mHandler;
    /**
     * Set by start and cleared by stop, cancel and a failed report; clearing it does not stop the
     * timer by itself.
     */
    public boolean running = false;
    public String mUid;

    /**
     * Created on the first call and reused on every call after that.
     */
    public static UniSdkOnlineManager getInstance() {
        if (_instance == null) {
            _instance = new UniSdkOnlineManager();
        }
        return _instance;
    }

    /** 启动定时器 更新玩家的在线时长 */
    public void start(Activity a, String uid, int period, final  KickListener listener) {
        UniSdkLog.e(TAG, "start");
        kickListener = listener;
        mActivity = a;
        mUid = uid;
        mDeltaTime = period;
        running = true;
        // A second start while a timer exists only replaces the listener, activity, uid and
        // period. The schedule keeps its first period, while addtime follows the new value.
        if (timer == null) {
            timer = new Timer();
            // period is in milliseconds and is both the first delay and the period; java.util.Timer
            // throws if it is zero or negative.
            timer.schedule(task, mDeltaTime, mDeltaTime);
        }
    }

    private UniSdkOnlineManager() {
        // The handler and the first timer task are built once here, each bound to this instance;
        // the task is idle until start schedules it.
        mHandler = new OnlineHandler(this);

        timer = null;
        task = new OnlineTimerTask(this);
    }

    /**
     * A cancelled Timer and its task cannot be scheduled again, so both are replaced and a later
     * start schedules anew.
     */
    public void cancel() {
        timer.cancel();
        timer = null;
        task = new OnlineTimerTask(this);
        running = false;
    }

    /**
     * Only clears the flag; the timer keeps firing, and the task is expected to check running.
     */
    public void stop() {
        running = false;
    }

    /** 告诉服务器时间 */
    final void updateOnlineTime() {
        UniSdkLog.e(TAG, "updateOnlineTime");
        WebTask task = new WebTask(mActivity, this, UniSdkStaticContent.TASK_ID_ONLINE);

        Map<String, String> vlmap = new HashMap<String, String>();

        // A missing game id or channel id is sent as "0".
        vlmap.put("game_id",
                com.melvetro.unisdk.data.PlatformConfig.getInstance().getData(UniSdkStaticContent.GAME_ID_KEY, "0"));
        vlmap.put("channel_id", com.melvetro.unisdk.data.PlatformConfig.getInstance()
                .getData(UniSdkStaticContent.CHANNEL_ID_KEY, "0"));
        vlmap.put("uni_user_id", mUid);
        // addtime is the period in whole seconds by integer division: a 300000 ms period sends
        // "300", and a 1500 ms period sends "1".
        vlmap.put("addtime", String.valueOf(mDeltaTime / 1000));

        try {
            // If encoding the parts fails, the exception is only printed and the request is still
            // executed.
            task.addPart(vlmap);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        task.execute(UniSdkStaticContent.ONLINE_URL);

    }

    /** 通知服务器返回类型处理 */
    @Override
    public void onWebTaskFinish(int taskId, String result, int err) {
        UniSdkLog.i(TAG, "result = " + result + "   err == " + err);
        // Replies for other task ids are ignored.
        if (taskId == UniSdkStaticContent.TASK_ID_ONLINE) {
            try {
                JSONObject data = new JSONObject(result);
                int ret = data.getInt("ret");

                if (ret == 0) {
                    UniSdkLog.e(TAG, "update online time success");
                    JSONObject datValue = data.getJSONObject("data");
                    // The dialog appears only when remain_time_today is exactly 600; any other
                    // value shows nothing. A missing data object or field throws, and the catch
                    // below swallows it.
                    if (datValue.getInt("remain_time_today") == 600) {
                        new CommonDialog.Builder(mActivity).setTitle("提示")
                                .setContent("尊敬的玩家您好，根据国家相关规定，法定节假日未成年玩家累计不得超过3小时，其它时间每日累计不得超过1.5小时。（剩余时间：10分钟）")
                                .hideCancelButton(View.GONE)
                                .setOnCommonDialogClick(new NoopDialogListener(this))
                                .create().show();
                        return;
                    }
                } else {
                    UniSdkLog.e(TAG, "update online time failed.");
                    // The server msg is used as both the displayed text and the tip code. After
                    // the dialog, running is cleared but the timer is not cancelled.
                    String msg = data.getString("msg");
                    //服务器返回通知客户玩家的时间
                    handleOnlineTime(msg, msg);
                    stop();
                }

            }catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /** 告诉服务器后玩家返游戏时间提示 */
    public void handleOnlineTime(String msg, String tip) {
        StringBuilder builder = new StringBuilder();
        // The tip chooses the text: three known codes replace msg with fixed wording, and any
        // other value shows msg as received. The replaced msg is also what KickDialogListener
        // receives.
        if ("age18_timeout".equals(tip)) {
            msg = "您今日游戏时长已耗尽，明天将会恢复，请好好休息吧。（剩余时间：0分钟）";
            builder.append(msg);
        } else if ("age0_timeout".equals(tip)) {
            msg = "未实名认证，只能体验1小时，您需要进行实名制方可继续进行游戏。点击“确认”前往实名制";
            builder.append(msg);
        } else if ("age18_fail".equals(tip)) {
            msg = "根据国家相关规定，未成年，每日22时至次日8禁止登录";
            builder.append(msg);
        } else {

            builder.append(msg);
        }

        new CommonDialog.Builder(mActivity).setTitle("提示").setContent(builder.toString())
                .hideCancelButton(View.GONE)
                .setOnCommonDialogClick(new KickDialogListener(this, msg)).create().show();
    }

    /**
     * The listener given to start is stored in kickListener.
     */
    public interface KickListener {
        public void kick(String msg, int code);
    }
}
