/*
 * Checks the GuoPan channel selected by uni_config_guopan, through the facade. GPApiStandIn
 * records the app id and secret it was given, the last payment, each uploaded player info and the
 * count of real-name windows opened, and its signIn, setPays and exitCode settings steer its
 * answers. @Before inits with that config before each test. Login posts GuoPan's token and age to
 * the server check. Pay posts an order, then hands a GPSDKGamePayment to GuoPan. Each game event
 * uploads one GPSDKPlayerInfo with a type code.
 */
package com.melvetro.unisdk.channel.guopanimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPApiStandIn;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.melvetro.unisdk.Sdk;
import com.melvetro.unisdk.base.UniSdkOpenApi;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.platform.UniSdkOnlineManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkStaticContent;
import com.melvetro.uniserver.UniServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** The GuoPan channel, from a config that names it: init, login, pay, logout, exit, kick, player info. */
@RunWith(RobolectricTestRunner.class)
public class GuoPanChannelTest {
    private final UniSdkOpenApi api = UniSdkOpenApi.GetInstance();
    /**
     * The factory's API is cast to GPApiStandIn so the tests can read its recorded fields.
     */
    private final GPApiStandIn gp = (GPApiStandIn) GPApiFactory.getGPApi();
    private Activity activity;
    private Sdk.Recorder r;

    @Before
    public void initWithTheGuoPanConfig() throws Exception {
        UniSdkStaticContent.OP_CONFIG_FILE = "uni_config_guopan";
        activity = Sdk.activity();
        r = Sdk.init(activity);
    }

    /**
     * vip and partyname are set as extra data; they must come out as mGameVipLevel and mPartyName
     * in the uploads.
     */
    private static UniGameData role(String roleId) {
        UniGameData gd = new UniGameData();
        gd.setAccountId("acc-" + roleId);
        gd.setRoleId(roleId);
        gd.setRoleName("name-" + roleId);
        gd.setRoleLevel("7");
        gd.setServerId("s2");
        gd.setServerName("Server 2");
        gd.setData("vip", "3");
        gd.setData("partyname", "Guild");
        return gd;
    }

    @Test
    public void initHandsTheConfigKeysToGuoPanThenTwoAccountsLogIn() throws Exception {
        assertEquals("初始化成功", r.last("init")[2]);
        assertEquals(String.valueOf(UniErrCode.COMMON_SUCCESS), r.last("init")[1]);
        assertEquals("gp-app", gp.appId);
        assertEquals("gp-secret", gp.secret);
        // The channel id comes from the GuoPan config, 3001, not from the Bee config's 2001.
        assertEquals("3001", api.getChannelId());

        UniServer server = Sdk.server();
        // signIn takes the account and an age. The newest check form must carry the age as "20"
        // and the token as "token-gp-a".
        gp.signIn("gp-a", 20);
        String[] first = Sdk.login(r);
        assertEquals(String.valueOf(UniErrCode.COMMON_SUCCESS), first[1]);
        assertEquals("uni-gp-a", new JSONObject(first[2]).getString("uni_user_id"));
        assertEquals("uni-gp-a", api.getUniUid());
        List<Map<String, String>> checks = server.received("check");
        assertEquals("20", checks.get(checks.size() - 1).get("age"));
        assertEquals("token-gp-a", checks.get(checks.size() - 1).get("token"));

        gp.signIn("gp-b", 30);
        Sdk.login(r);
        assertEquals("uni-gp-b", api.getUniUid());

        // A login reply with ret 0 but empty data, fed straight to GuoPanManager, ends as
        // LOGIN_FAILED.
        GuoPanManager.getInstance().onWebTaskFinish(UniSdkStaticContent.TASK_ID_LOGIN, "{\"ret\":0,\"data\":{}}", 0);
        assertEquals(String.valueOf(UniErrCode.LOGIN_FAILED), r.last("login")[1]);
    }

    @Test
    public void twoOrdersGoToTheServerThenToGuoPanBilling() throws Exception {
        gp.signIn("gp-payer", 20);
        Sdk.login(r);

        gp.setPays(false);
        api.UniPay(6, "p1", "Gem", "A gem", "code", "e1", "e2", "e3", 1, r, role("r1"));
        Sdk.await(() -> r.count("pay") == 1);
        GPSDKGamePayment payment = gp.lastPayment;
        // mSerialNumber is the order id reported to the game. The price is a float in yuan (6f for
        // 6), the rate is 100, and the player id is the role id.
        assertEquals(payment.mSerialNumber + ",6", r.last("order")[2]);
        assertEquals(6f, payment.mItemPrice, 0);
        assertEquals("p1", payment.mItemId);
        assertEquals("Gem", payment.mItemName);
        assertEquals(100f, payment.mRate, 0);
        assertEquals("r1", payment.mPlayerId);
        assertEquals(String.valueOf(UniErrCode.PAY_FAILED), r.last("pay")[1]);
        // A payment GuoPan does not complete is reported with a fixed cancel message.
        assertEquals("支付失败,用户取消", r.last("pay")[2]);

        gp.setPays(true);
        api.UniPay(12, "p2", "Pack", "A pack", "code", "e1", "e2", "e3", 1, r, role("r2"));
        Sdk.await(() -> r.count("pay") == 2);
        assertEquals(12f, gp.lastPayment.mItemPrice, 0);
        assertEquals("p2", gp.lastPayment.mItemId);
        assertEquals(gp.lastPayment.mSerialNumber + ",12", r.last("order")[2]);
        assertEquals(String.valueOf(UniErrCode.COMMON_SUCCESS), r.last("pay")[1]);

        // An age0_err refusal of the order must open GuoPan's real-name window once and answer
        // PAY_RESULT_AGE0_ERR.
        Sdk.server().account("gp-payer").orderRefusal = "age0_err";
        int opened = gp.certWindowOpened;
        api.UniPay(6, "p1", "Gem", "A gem", "code", "e1", "e2", "e3", 1, r, role("r1"));
        Sdk.await(() -> r.count("pay") == 3);
        assertEquals(String.valueOf(UniErrCode.PAY_RESULT_AGE0_ERR), r.last("pay")[1]);
        assertEquals(opened + 1, gp.certWindowOpened);

        // A direct order reply with ret 0 and product fields still ends as PAY_FAILED.
        GuoPanManager.getInstance().onWebTaskFinish(UniSdkStaticContent.TASK_ID_ORDER, "{\"ret\":0,\"data\":{\"order_id\":"
                + "\"o9\",\"amount\":\"6.00\",\"product_id\":\"p1\",\"product_name\":\"Gem\"}}", 0);
        assertEquals(String.valueOf(UniErrCode.PAY_FAILED), r.last("pay")[1]);
    }

    @Test
    public void logoutExitAndKickOfAMinor() throws Exception {
        gp.signIn("gp-kid", 16);
        Sdk.login(r);
        UniSdkOnlineManager online = UniSdkOnlineManager.getInstance();
        // Logging in a 16-year-old starts the online manager with the uni uid. A kick with empty
        // text and code 0 then logs out with "logout Success".
        assertTrue(online.running);
        assertEquals("uni-gp-kid", online.mUid);
        online.kickListener.kick("", 0);
        assertEquals("logout Success", r.last("logout")[2]);

        // A logout through the facade answers success with a different message and stops the
        // tracker.
        api.UniLogout(new UniGameData());
        assertEquals("退出成功", r.last("logout")[2]);
        assertEquals(String.valueOf(UniErrCode.COMMON_SUCCESS), r.last("logout")[1]);
        assertFalse(online.running);

        // With exitCode 0, exit leaves the activity running and starts no other activity.
        gp.exitCode = 0;
        api.UniExit(new UniGameData());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eventsUploadThePlayerInfoWithTheirTypeCodes() {
        // Type codes in call order: enter 100, create role 102, level up 101, exit 103. The last
        // four uploads are checked in that order.
        int[] codes = {100, 102, 101, 103};
        UniGameData gd = role("r9");
        api.onEnterGame(gd);
        api.onCreatRole(gd);
        api.onLevelUp(gd);
        gd.setData("balance", "12.5");
        api.onExitGame(gd);
        List<GPSDKPlayerInfo> uploaded = gp.uploaded;
        for (int i = 0; i < 4; i++) {
            GPSDKPlayerInfo info = uploaded.get(uploaded.size() - 4 + i);
            assertEquals(codes[i], info.mType);
            assertEquals("7", info.mGameLevel);
            assertEquals("r9", info.mPlayerId);
            assertEquals("name-r9", info.mPlayerNickName);
            assertEquals("s2", info.mServerId);
            assertEquals("Server 2", info.mServerName);
            // balance is set only before exit, so only the fourth upload has 12.5; the three
            // before it have 0.
            assertEquals(i == 3 ? 12.5f : 0f, info.mBalance, 0);
            assertEquals("3", info.mGameVipLevel);
            assertEquals("Guild", info.mPartyName);
        }
    }
}
