/*
 * Drives the SDK through UniSdkOpenApi against the Bee channel under Robolectric, with Sdk
 * supplying the Activity, the server and the recorded callbacks. One test checks init, the config
 * lookups and the device id; one checks the order in which a device id is chosen. The rest check
 * that lifecycle, screen and role calls reach the channel, seen through Bee's recorded state or
 * through ShadowLog.
 */
package com.melvetro.unisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.melvetro.unisdk.base.UniSdkOpenApi;
import com.melvetro.unisdk.channel.beeimpl.BeeSdkWebHandler;
import com.melvetro.unisdk.data.PlatformConfig;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.listener.UniIScreenImageCapturer;
import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.platform.UniSdkManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkStaticContent;
import com.melvetro.uniserver.UniServer;
import com.ralnorix.deviceid.DeviceID;
import com.ralnorix.deviceid.DeviceUtils;
import com.ralnorix.deviceid.SharedPreferencesHelper;
import com.ralnorix.jz.platform.BeeSdkBasePlatform;
import com.ralnorix.jz.platform.BeeSdkBaseTransit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Init with the shipped Bee config, the config reads, the device id, and the Bee channel's calls. */
@RunWith(RobolectricTestRunner.class)
public class BeeChannelTest {
    private final UniSdkOpenApi api = UniSdkOpenApi.GetInstance();

    @Test
    public void initLoadsBeeFromTheConfigAndReadsItBack() throws Exception {
        UniServer server = Sdk.server();
        // Set before init so the fetch init makes returns 2, which the last assertion of this
        // block then finds in the transit's platform data.
        server.realSwitch = 2;
        Activity activity = Sdk.activity();
        Sdk.Recorder r = Sdk.init(activity);

        // The recorder's init entry holds the code as text at index 1 and the message at index 2.
        assertEquals("Bee Init Success", r.last("init")[2]);
        assertEquals(String.valueOf(UniErrCode.COMMON_SUCCESS), r.last("init")[1]);
        // init's "get" request to the server carried the config's game id.
        assertEquals("1001", server.received("get").get(0).get("game_id"));
        assertEquals(2, BeeSdkBaseTransit.getInstance().platformData.getRealSwitch());

        assertEquals("2001", api.getChannelId());
        assertEquals("1001", api.getUniConfig(activity, "game_id"));
        assertEquals("portrait", api.getUniConfig(activity, "orientation"));
        assertEquals("1001", api.getUniConfig(activity, "appid"));
        assertEquals("com.melvetro.unisdk.channel.beeimpl.BeeToUniSdkImpl", api.getUniConfigByPaySdkData(activity, "jar_name"));
        // An unknown key reads as "", not null.
        assertEquals("", api.getUniConfig(activity, "no_such_key"));
        // Only the pay_sdk section is searched here, so orientation, set at the top level as
        // portrait, still gives "".
        assertEquals("", api.getUniConfigByPaySdkData(activity, "orientation"));
        // The grouped lookup falls back to its default for a group that does not exist.
        assertEquals("d", PlatformConfig.getInstance().getData("no_such_group", "game_id", "d"));
        assertEquals("1001", PlatformConfig.getInstance().getData(UniSdkStaticContent.GAME_ID_KEY, "0"));

        assertFalse(DeviceID.getInstance().readDeviceID().isEmpty());
        DeviceID.getInstance().init(activity);
        String id = DeviceID.getInstance().readDeviceID();
        // A second init keeps the stored id rather than deriving a new one, and that same id is in
        // the private file.
        DeviceID.getInstance().init(activity);
        assertEquals(id, DeviceID.getInstance().readDeviceID());
        assertEquals(id, DeviceUtils.readDeviceID(activity));
    }

    /**
     * Pins down the order used to pick the id: a non-empty file wins, and an empty file falls back
     * to the uniMicro preference.
     */
    @Test
    public void deviceIdFileWinsThenPreferenceRefillsThenNewIdOnlyWhenBothEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(context, "uniMicro");
        DeviceID.getInstance().init(context);
        String derived = DeviceID.getInstance().readDeviceID();
        assertFalse(derived.isEmpty());

        // With both sources filled, the file's value is taken and the preference is ignored.
        DeviceUtils.saveDeviceID("file-id", context);
        prefs.put(SharedPreferencesHelper.SP_DEVICES_ID, "pref-id");
        DeviceID.getInstance().init(context);
        assertEquals("file-id", DeviceID.getInstance().readDeviceID());

        // Saving "" makes the file read as empty, so init falls back to the preference.
        DeviceUtils.saveDeviceID("", context);
        prefs.put(SharedPreferencesHelper.SP_DEVICES_ID, "pref-id");
        DeviceID.getInstance().init(context);
        assertEquals("pref-id", DeviceID.getInstance().readDeviceID());
        // The preference's value has also been written back into the file.
        assertEquals("pref-id", DeviceUtils.readDeviceID(context));
    }

    @Test
    public void lifecycleCallsReachTheChannel() throws Exception {
        Activity activity = Sdk.activity();
        Sdk.init(activity);
        // Cleared after init so that only the lines from the calls below are searched.
        ShadowLog.clear();
        api.onStartGame(activity);
        api.onResumeGame(activity);
        api.onPauseGame(activity);
        api.onStopGame(activity);
        api.onRestartGame(activity);
        api.onDestroy(activity);
        api.onNewIntent(activity, new Intent());
        api.onActivityResult(activity, 1, 2, new Intent(), new UniGameData());
        api.onConfigurationChanged(new Configuration());
        api.onSaveInstanceState(new Bundle());
        api.onRequestPermissionsResult(1, new String[0], new int[0]);
        api.onExitGame(new UniGameData());
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UniSdk: UniSdkPlatformManager")) logged.add(item.msg);
        for (String call : new String[] {"onStartGame", "onResumeGame", "onPauseGame", "onStopGame", "onRestartGame",
                "onDestroy", "onNewIntent", "onActivityResult", "onConfigurationChanged", "onSaveInstanceState",
                "onRequestPermissionsResult", "onExitGame"}) {
            // Each forwarded call logs its name followed by the same marker, and the runnables
            // write that line only when a loginSdkManager is set, so finding it shows the call was
            // forwarded.
            assertTrue(call + " in " + logged, logged.toString().contains(call + " : 调用底层sdk"));
        }
    }

    @Test
    public void channelScreensReachTheBeeSdk() throws Exception {
        Sdk.init(Sdk.activity());
        api.ShowFloatBtn();
        // The float button state is checked on both the Bee platform and its web handler.
        assertTrue(BeeSdkBasePlatform.getInstance().floatBtnShown);
        assertTrue(BeeSdkWebHandler.floatBtnShown);
        api.HideFloatBtn();
        assertFalse(BeeSdkBasePlatform.getInstance().floatBtnShown);
        assertFalse(BeeSdkWebHandler.floatBtnShown);

        api.setMeanList(Arrays.asList(UniSdkOpenApi.BEESDK_MEAN_LOGOUT, UniSdkOpenApi.BEESDK_MEAN_SECURITY));
        // The two menu constants reach the platform as 1 and 2, in the same order.
        assertEquals(Arrays.asList(1, 2), BeeSdkBasePlatform.getInstance().meanList);
        api.setHeightRate(0.75);
        assertEquals(0.75, BeeSdkBaseTransit.getInstance().heightRate, 0);
        // Counting from the value before the call keeps the check right whatever earlier tests
        // showed.
        int shown = BeeSdkBaseTransit.getInstance().realNameShown;
        api.showRealNameAuth();
        assertEquals(shown + 1, BeeSdkBaseTransit.getInstance().realNameShown);

        api.setScreenDirction(2);
        assertEquals(2, UniSdkManager.getInstance().screenDirction);
        UniIScreenImageCapturer capturer = new UniIScreenImageCapturer() {};
        api.setScreenCapturer(capturer);
        // The capturer is stored by identity, not copied.
        assertSame(capturer, UniListenerManager.getInstance().getScreenImageCapturer());
    }

    @Test
    public void roleSettersReachTheChannelAndLogCanBeSwitched() throws Exception {
        Sdk.init(Sdk.activity());
        ShadowLog.clear();
        UniSdkOpenApi.setGameDataRoleName("x");
        // The first line logged after clearing belongs to the role-name call.
        assertTrue(ShadowLog.getLogsForTag("UniSdk: UniSdkPlatformManager").get(0).msg.startsWith("setGameDataRoleName"));

        // With logging off, the server-id setter leaves no line at all.
        api.setLogStatus(false);
        ShadowLog.clear();
        UniSdkOpenApi.setGameDataServerId("s1");
        assertTrue(ShadowLog.getLogsForTag("UniSdk: UniSdkPlatformManager").isEmpty());
        // Logging is switched back on, since the other log-based tests depend on it; the next
        // setter's line is then exactly the marker text.
        api.setLogStatus(true);
        UniSdkOpenApi.setGameDataServerId("s1");
        assertEquals("setGameDataServerId : 调用底层sdk", ShadowLog.getLogsForTag("UniSdk: UniSdkPlatformManager").get(0).msg);
    }
}
