/*
 * Checks logout, exit and UniSdkOnlineManager's play-time tracking on the Bee channel. The online
 * manager is driven directly: the tests set its running flag and mActivity, call start with a uid,
 * an interval in milliseconds and a BeeKickListenerImpl, and read the CommonDialog it shows.
 * Dialog texts come through text and latest, which pick the last CommonDialog among all dialogs
 * Robolectric recorded as shown.
 */
package com.melvetro.unisdk.channel.beeimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.melvetro.unisdk.Sdk;
import com.melvetro.unisdk.base.UniSdkOpenApi;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.micro.R;
import com.melvetro.unisdk.platform.UniSdkOnlineManager;
import com.melvetro.unisdk.utils.CommonDialog;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.uniserver.UniServer;
import com.ralnorix.jz.platform.BeeSdkBaseTransit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Logout, exit and the minors' play-time tracking, with the Bee channel. */
@RunWith(RobolectricTestRunner.class)
public class BeeSessionTest {
    private final UniSdkOpenApi api = UniSdkOpenApi.GetInstance();
    private final BeeSdkBaseTransit bee = BeeSdkBaseTransit.getInstance();
    private final UniSdkOnlineManager online = UniSdkOnlineManager.getInstance();

    /**
     * Returns null for a null dialog, so await conditions can call it before any dialog exists.
     */
    private static String text(Dialog dialog, int id) {
        return dialog == null ? null : ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The CommonDialog shown last, or null. */
    private static Dialog latest() {
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof CommonDialog) last = d;
        return last;
    }

    @Test
    public void logoutTellsTheGameAndStopsTheTrackerOnlyWhenItSucceeds() throws Exception {
        Sdk.Recorder r = Sdk.init(Sdk.activity());
        bee.signIn("bee-out");
        Sdk.login(r);
        // running is forced on to see whether logout clears it. The second logout, with no login
        // between, answers LOGOUT_FAILED and leaves running on.
        online.running = true;
        api.UniLogout(new UniGameData());
        assertEquals("logout Success", r.last("logout")[2]);
        assertEquals(String.valueOf(UniErrCode.COMMON_SUCCESS), r.last("logout")[1]);
        assertFalse(online.running);

        online.running = true;
        api.UniLogout(new UniGameData());
        assertEquals(String.valueOf(UniErrCode.LOGOUT_FAILED), r.last("logout")[1]);
        assertTrue(online.running);
    }

    @Test
    public void exitAsksFirstAndCancelKeepsTheGame() throws Exception {
        Activity activity = Sdk.activity();
        Sdk.init(activity);
        api.UniExit(new UniGameData());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("退出游戏", text(dialog, R.id.tvTitle));
        assertEquals("你确定要退出游戏吗?", text(dialog, R.id.tvContent));
        // Cancel must close the dialog and leave the activity unfinished.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void playTimeIsReportedWarnedAtTenMinutesAndKicksAtTheLimit() throws Exception {
        Activity activity = Sdk.activity();
        Sdk.Recorder r = Sdk.init(activity);
        UniServer server = Sdk.server();
        UniServer.Account kid = server.account("bee-kid");
        // The limit is 602 seconds, just over 10 minutes, and reports go every 1000 ms. The
        // warning must read 10 minutes remaining, show no cancel button, and each rptOnline form
        // must carry the uid and addtime "1".
        kid.limitSeconds = 602;
        bee.signIn("bee-kid");
        Sdk.login(r);
        online.start(activity, "uni-bee-kid", 1000, new BeeKickListenerImpl(BeeSdkWebHandler.getInstance()));

        Sdk.await(() -> latest() != null);
        Dialog warning = latest();
        assertTrue(text(warning, R.id.tvContent).endsWith("（剩余时间：10分钟）"));
        assertEquals(View.GONE, warning.findViewById(R.id.btnCancel).getVisibility());
        for (Map<String, String> form : server.received("rptOnline")) {
            assertEquals("uni-bee-kid", form.get("uni_user_id"));
            assertEquals("1", form.get("addtime"));
        }
        // By the time the warning shows, the server has counted at least two seconds played.
        assertTrue(kid.playedSeconds >= 2);

        // A limit one second past the time already played makes the next report reach it; the kick
        // dialog then reads 0 minutes, and the tracker stops.
        kid.limitSeconds = kid.playedSeconds + 1;
        String kickText = "您今日游戏时长已耗尽，明天将会恢复，请好好休息吧。（剩余时间：0分钟）";
        Sdk.await(() -> kickText.equals(text(latest(), R.id.tvContent)));
        assertFalse(online.running);

        int logins = r.count("login");
        // With realNameResult 0, confirming the kick dialog must bring a new login callback for
        // the same uid. With realNameResult 1, a kick must log out.
        bee.realNameResult = 0;
        latest().findViewById(R.id.btnConfire).performClick();
        Sdk.await(() -> r.count("login") > logins);
        assertEquals("uni-bee-kid", api.getUniUid());

        bee.realNameResult = 1;
        online.kickListener.kick(kickText, UniErrCode.COMMON_SUCCESS);
        assertEquals("logout Success", r.last("logout")[2]);

        // After cancel, starting again must bring a new rptOnline form, so the manager can be
        // restarted.
        online.cancel();
        int reports = server.received("rptOnline").size();
        online.start(activity, "uni-bee-kid", 1000, new BeeKickListenerImpl(BeeSdkWebHandler.getInstance()));
        Sdk.await(() -> server.received("rptOnline").size() > reports);
        online.cancel();
    }

    @Test
    public void onlineRefusalsShowTheirFixedTexts() throws Exception {
        Activity activity = Sdk.activity();
        Sdk.init(activity);
        // handleOnlineTime is called here without start, so mActivity is set by hand first.
        online.mActivity = activity;
        online.handleOnlineTime("{}", "age0_timeout");
        assertTrue(text(latest(), R.id.tvContent).startsWith("未实名认证，只能体验1小时"));
        online.handleOnlineTime("{}", "age18_fail");
        assertEquals("根据国家相关规定，未成年，每日22时至次日8禁止登录", text(latest(), R.id.tvContent));
        // An unknown reason shows the raw JSON it was given as the dialog text.
        online.handleOnlineTime("{\"msg\":\"other\"}", "other");
        assertEquals("{\"msg\":\"other\"}", text(latest(), R.id.tvContent));
    }
}
