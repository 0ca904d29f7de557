/*
 * Checks that game events sent through the facade reach the UniServer report endpoints and the two
 * trackers, Tracking and TurboAgent. Each tracker keeps a static list of its calls as "name:args"
 * strings. @Before inits with uni_config_reports, so both trackers are initialised with the
 * config's keys and channel id 2001 before each test. The first test reads the form counts before
 * each event and waits until they grow, because reports reach the server asynchronously. The
 * second test builds ThreeReportManager directly for each value of the report switch in
 * PlatformConfig.
 */
package com.melvetro.unisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.kwai.monitor.log.TurboAgent;
import com.melvetro.unisdk.BuyingQuantity.ThreeReportManager;
import com.melvetro.unisdk.base.UniSdkOpenApi;
import com.melvetro.unisdk.data.PlatformConfig;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.platform.UniSdkManager;
import com.melvetro.unisdk.utils.UniSdkStaticContent;
import com.melvetro.uniserver.UniServer;
import com.ralnorix.deviceid.DeviceID;
import com.ralnorix.jz.platform.BeeSdkBaseTransit;
import com.reyun.tracking.sdk.Tracking;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Game events reach the report server stand-in and the ad-tracker stand-ins, as the config switches them. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private final UniSdkOpenApi api = UniSdkOpenApi.GetInstance();
    private Activity activity;
    private Sdk.Recorder r;

    @Before
    public void initWithBothTrackers() throws Exception {
        // The SDK reads the config file name during init, so it is set before Sdk.init.
        UniSdkStaticContent.OP_CONFIG_FILE = "uni_config_reports";
        activity = Sdk.activity();
        r = Sdk.init(activity);
    }

    /**
     * Waits until at least count forms of kind f have arrived, then returns the newest one.
     * Callers pass the count taken before the event plus one, so an earlier form of the same kind
     * is never returned.
     */
    private static Map<String, String> last(UniServer server, String f, int count) {
        Sdk.await(() -> server.received(f).size() >= count);
        List<Map<String, String>> forms = server.received(f);
        return forms.get(forms.size() - 1);
    }

    @Test
    public void eventsReachTheReportServerAndBothTrackers() throws Exception {
        UniServer server = Sdk.server();
        assertTrue(Tracking.events.contains("init:ry-key,2001"));
        assertTrue(TurboAgent.events.contains("init:ks-id,ks-name,2001"));
        // The enterGame and createRole forms must carry the same device id that DeviceID reads
        // here.
        String deviceId = DeviceID.getInstance().readDeviceID();

        // Two roles are run in turn, so each check shows an event carries its own role's data
        // rather than the data of an earlier call.
        for (String roleId : new String[] {"r1", "r2"}) {
            UniGameData gd = BeeLoginPayTest.role("acc-" + roleId, roleId);
            int entered = server.received("enterGame").size();
            int created = server.received("createRole").size();
            api.onEnterGame(gd);
            api.onCreatRole(gd);
            Map<String, String> enter = last(server, "enterGame", entered + 1);
            assertEquals("acc-" + roleId, enter.get("account"));
            assertEquals(deviceId, enter.get("device_id"));
            Map<String, String> create = last(server, "createRole", created + 1);
            assertEquals("acc-" + roleId, create.get("account"));
            assertEquals("s1", create.get("server_id"));
            assertEquals(roleId, create.get("role_id"));
            assertEquals("name-" + roleId, create.get("role_name"));
            assertEquals(deviceId, create.get("device_id"));
            assertEquals("1001", create.get("game_id"));
            assertEquals("2001", create.get("channel_id"));
            // After onEnterGame and onCreatRole, the newest Tracking event is a login for the
            // account. TurboAgent's last two events are appActive, then createRole with the role
            // name.
            assertEquals("login:acc-" + roleId, Tracking.events.get(Tracking.events.size() - 1));
            assertEquals("createRole:name-" + roleId, TurboAgent.events.get(TurboAgent.events.size() - 1));
            assertEquals("appActive", TurboAgent.events.get(TurboAgent.events.size() - 2));
        }

        UniGameData gd = BeeLoginPayTest.role("acc-r1", "r1");
        gd.setRoleLevel("12");
        api.onLevelUp(gd);
        assertEquals("upgradeRole:12", TurboAgent.events.get(TurboAgent.events.size() - 1));
        int told = TurboAgent.events.size();
        // A level that is not a number makes no TurboAgent upgrade event, so the event count is
        // unchanged.
        gd.setRoleLevel("twelve");
        api.onLevelUp(gd);
        assertEquals(told, TurboAgent.events.size());

        // Registration reaches the registerAccount endpoint with the account, and is also sent to
        // both trackers.
        api.onRegisterFinish(gd);
        assertEquals("acc-r1", last(server, "registerAccount", 1).get("account"));
        assertEquals("register:acc-r1", Tracking.events.get(Tracking.events.size() - 1));
        assertEquals("register", TurboAgent.events.get(TurboAgent.events.size() - 1));
        api.onResUpdate(gd);
        assertEquals(deviceId, last(server, "updateResource", 1).get("device_id"));

        BeeSdkBaseTransit.getInstance().signIn("bee-reports");
        Sdk.login(r);
        BeeSdkBaseTransit.getInstance().setPays(true);
        // Pay reports the amount as 6.0 to both trackers, with CNY and the Bee order id for
        // Tracking. The reportHot form has it as "6", with who set to the role's account.
        api.UniPay(6, "p1", "Gem", "A gem", "code", "e1", "e2", "c", 1, r, gd);
        Sdk.await(() -> r.count("pay") == 1);
        String orderId = BeeSdkBaseTransit.getInstance().lastOrder.getOrderId();
        assertTrue(Tracking.events.contains("order:" + orderId + ",CNY,6.0"));
        assertTrue(TurboAgent.events.contains("orderSubmit:6.0"));
        assertEquals("pay:6.0", TurboAgent.events.get(TurboAgent.events.size() - 1));
        Map<String, String> hot = last(server, "reportHot", 1);
        assertEquals("acc-r1", hot.get("who"));
        assertEquals(orderId, hot.get("_transactionid"));
        assertEquals("6", hot.get("_currencyamount"));

        // Pause and resume reach TurboAgent, tagged with the activity's simple class name.
        UniSdkManager.getInstance().onPauseGame(activity);
        assertEquals("pagePause:TestActivity", TurboAgent.events.get(TurboAgent.events.size() - 1));
        UniSdkManager.getInstance().onResumeGame(activity);
        assertEquals("pageResume:TestActivity", TurboAgent.events.get(TurboAgent.events.size() - 1));
        api.UniExit(gd);
        assertEquals("exit", Tracking.events.get(Tracking.events.size() - 1));
    }

    @Test
    public void theReportSwitchTurnsOnOnlyTheTrackersItNames() {
        UniGameData gd = BeeLoginPayTest.role("acc-s", "rs");
        // Each case is {switch value, Tracking expected, TurboAgent expected}: "1" turns on
        // Tracking, and "1,x" still does; "2" turns on TurboAgent; "" and "7" turn on neither.
        String[][] cases = {{"", "false", "false"}, {"1,x", "true", "false"}, {"2", "false", "true"}, {"7", "false", "false"}};
        for (String[] c : cases) {
            PlatformConfig.getInstance().setData(UniSdkStaticContent.THREE_REPORT_ARRAY, c[0]);
            // A new manager per case, so initReport reads the switch value just set.
            ThreeReportManager reports = new ThreeReportManager();
            reports.initReport();
            int reyun = Tracking.events.size();
            int kuaishou = TurboAgent.events.size();
            reports.reportLogin(gd);
            // The switch value is passed as the assertion message, so a failure names its case.
            assertEquals(c[0], Boolean.parseBoolean(c[1]), Tracking.events.size() > reyun);
            assertEquals(c[0], Boolean.parseBoolean(c[2]), TurboAgent.events.size() > kuaishou);
        }
    }
}
