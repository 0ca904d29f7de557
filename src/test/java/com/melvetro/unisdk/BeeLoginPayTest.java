/*
 * Drives the SDK facade through init, login and pay on the Bee channel, and checks three places:
 * the game's callbacks in an Sdk.Recorder, the forms UniServer received, and what
 * BeeSdkBaseTransit recorded. Most tests init through Sdk.init, sign an account into bee, then
 * call Sdk.login, which runs the main looper until a new login callback is recorded. A refusal is
 * set on the server's account record before the call, so the next check or order for that account
 * answers with it. Other failure paths are reached by feeding a crafted reply to BeeSdkWebHandler,
 * or a reason to UniListenerManager, directly.
 */
package com.melvetro.unisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melvetro.unisdk.base.UniSdkOpenApi;
import com.melvetro.unisdk.channel.beeimpl.BeeConstants;
import com.melvetro.unisdk.channel.beeimpl.BeeSdkWebHandler;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.platform.UniSdkManager;
import com.melvetro.unisdk.utils.CommonLoadingDialog;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.uniserver.UniServer;
import com.ralnorix.jz.platform.BeeOrderInfo;
import com.ralnorix.jz.platform.BeeSdkBaseTransit;

import org.json.JSONObject;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * Login and pay through the Bee channel, the Uni server stand-in and the Bee stand-in. The SDK is
 * one per JVM: the login-before-init case runs first, by name.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BeeLoginPayTest {
    private final UniSdkOpenApi api = UniSdkOpenApi.GetInstance();
    private final BeeSdkBaseTransit bee = BeeSdkBaseTransit.getInstance();

    /**
     * Builds role data with a fixed level "3" and server "s1"/"Server 1", and a role name derived
     * from the id: role("acc-1", "r1") gives name "name-r1". ReportsTest reuses it and checks
     * these values in the report forms.
     */
    static UniGameData role(String account, String roleId) {
        UniGameData gd = new UniGameData();
        gd.setAccountId(account);
        gd.setRoleId(roleId);
        gd.setRoleName("name-" + roleId);
        gd.setRoleLevel("3");
        gd.setServerId("s1");
        gd.setServerName("Server 1");
        return gd;
    }

    @Test
    public void loginWaitsForInitThenTwoAccountsLogInVerifiedByTheServer() throws Exception {
        UniServer server = Sdk.server();
        Activity activity = Sdk.activity();
        Sdk.Recorder r = new Sdk.Recorder();
        // Init is not awaited here, so the login two lines down arrives while init is still
        // pending.
        api.UniInit(activity, r, r);
        bee.signIn("bee-a");
        api.UniLogin(r);
        // An early login is answered with a toast only; the next checks show no login callback was
        // recorded and no check form reached the server.
        assertEquals("SDK 尚未初始化！", ShadowToast.getTextOfLatestToast());
        Sdk.await(() -> r.last("init") != null);
        assertEquals(0, r.count("login"));
        assertTrue(server.received("check").isEmpty());

        // The result is {kind, code, message}. The message is JSON holding uni_user_id, which is
        // the Bee account prefixed with "uni-" (bee-a gives uni-bee-a), and the token posted to
        // check is "sid-" plus the account.
        String[] first = Sdk.login(r);
        assertEquals(String.valueOf(UniErrCode.COMMON_SUCCESS), first[1]);
        assertEquals("uni-bee-a", new JSONObject(first[2]).getString("uni_user_id"));
        assertEquals("uni-bee-a", api.getUniUid());
        assertEquals("sid-bee-a", server.received("check").get(0).get("token"));

        // A second account signs in with no logout between; the uid on both the facade and
        // UniSdkManager must follow the newest login.
        bee.signIn("bee-b");
        Sdk.login(r);
        assertEquals("uni-bee-b", api.getUniUid());
        assertEquals("uni-bee-b", UniSdkManager.getInstance().getUniUid());
    }

    @Test
    public void refusedLoginsMapToTheirCodes() throws Exception {
        Sdk.Recorder r = Sdk.init(Sdk.activity());
        // The server refuses the next check for bee-young with "age18_fail", which maps to
        // LOGIN_RESULT_AGE18_FAIL and a fixed message rather than the server's text.
        Sdk.server().account("bee-young").loginRefusal = "age18_fail";
        bee.signIn("bee-young");
        String[] refused = Sdk.login(r);
        assertEquals(String.valueOf(UniErrCode.LOGIN_RESULT_AGE18_FAIL), refused[1]);
        assertEquals("未成年，每日22时至次日8禁止登录", refused[2]);

        // "banned" has no code of its own: it ends as LOGIN_RESULT_FAILED, and the message is the
        // server's JSON with msg kept.
        Sdk.server().account("bee-banned").loginRefusal = "banned";
        bee.signIn("bee-banned");
        refused = Sdk.login(r);
        assertEquals(String.valueOf(UniErrCode.LOGIN_RESULT_FAILED), refused[1]);
        assertEquals("banned", new JSONObject(refused[2]).getString("msg"));

        // A login reply with ret 0 but empty data, fed straight to the handler, still ends as
        // LOGIN_FAILED.
        BeeSdkWebHandler.getInstance().onWebTaskFinish(BeeConstants.TASK_ID_LOGIN, "{\"ret\":0,\"data\":{}}", 0);
        assertEquals(String.valueOf(UniErrCode.LOGIN_FAILED), r.last("login")[1]);

        // Timeout reasons go straight to handleLoginFail, with no server round trip; the first
        // argument "x" is not JSON, and age0_timeout brings a fixed message.
        UniListenerManager listeners = UniListenerManager.getInstance();
        listeners.handleLoginFail("x", "age18_timeout");
        assertEquals(String.valueOf(UniErrCode.LOGIN_RESULT_AGE18_TIMEOUT), r.last("login")[1]);
        listeners.handleLoginFail("x", "age0_timeout");
        assertEquals(String.valueOf(UniErrCode.LOGIN_RESULT_AGE0_TIMEOUT), r.last("login")[1]);
        assertEquals("未实名认证，只能体验1小时", r.last("login")[2]);
    }

    @Test
    public void twoOrdersGoToTheServerThenToBeeBillingWhichPaysOnlyWhenToldTo() throws Exception {
        UniServer server = Sdk.server();
        Sdk.Recorder r = Sdk.init(Sdk.activity());
        bee.signIn("bee-payer");
        Sdk.login(r);

        // Bee billing is told to fail, so the first pay ends in PAY_FAILED even though its order
        // was already posted and reported to the game.
        bee.setPays(false);
        api.UniPay(6, "p1", "Gem", "A gem", "code", "e1", "e2", "custom-1", 1, r, role("acc-1", "r1"));
        Sdk.await(() -> r.count("pay") == 1);
        // The order callback's message is "orderId,amount". Taking the text before the comma and
        // appending ",6" checks that the amount is the one passed to UniPay.
        String orderId = r.last("order")[2].split(",")[0];
        assertEquals(orderId + ",6", r.last("order")[2]);
        // lastOrder is what the SDK handed Bee billing. Its id must equal the id reported to the
        // game, and customData passes through unchanged.
        BeeOrderInfo order = bee.lastOrder;
        assertEquals(orderId, order.getOrderId());
        assertEquals("p1", order.getProductId());
        assertEquals("Gem", order.getProductName());
        assertEquals(6, order.getAmount());
        assertEquals("custom-1", order.getCustomData());
        assertEquals(String.valueOf(UniErrCode.PAY_FAILED), r.last("pay")[1]);

        bee.setPays(true);
        api.UniPay(30, "p2", "Pack", "A pack", "code", "e1", "e2", "custom-2", 1, r, role("acc-1", "r2"));
        Sdk.await(() -> r.count("pay") == 2);
        assertEquals("p2", bee.lastOrder.getProductId());
        assertEquals(30, bee.lastOrder.getAmount());
        assertEquals(bee.lastOrder.getOrderId() + ",30", r.last("order")[2]);
        assertEquals(String.valueOf(UniErrCode.COMMON_SUCCESS), r.last("pay")[1]);
        // The newest order form carries the uni id from login, the second role's id, and the
        // amount as the string "30".
        List<Map<String, String>> orders = server.received("order");
        Map<String, String> posted = orders.get(orders.size() - 1);
        assertEquals("uni-bee-payer", posted.get("uni_user_id"));
        assertEquals("r2", posted.get("game_role_id"));
        assertEquals("30", posted.get("amount"));
    }

    @Test
    public void refusedOrdersMapToTheirCodesAndAge0OpensRealName() throws Exception {
        Activity activity = Sdk.activity();
        Sdk.Recorder r = Sdk.init(activity);
        UniServer server = Sdk.server();
        UniServer.Account account = server.account("bee-teen");
        bee.signIn("bee-teen");
        Sdk.login(r);

        // The order is for 60 but only 30 remains. The age16_50_err refusal maps to its own code,
        // and the message ends with a remaining-amount line that shows 30.
        account.orderRefusal = "age16_50_err";
        account.remainAmount = 30;
        api.UniPay(60, "p1", "Gem", "A gem", "code", "e1", "e2", "c", 1, r, role("acc", "r1"));
        Sdk.await(() -> r.count("pay") == 1);
        assertEquals(String.valueOf(UniErrCode.PAY_RESULT_AGE16_50_ERR), r.last("pay")[1]);
        assertTrue(r.last("pay")[2].endsWith("当月剩余可付费金额：30元"));
        // A reply for the order task fed directly to the handler, with ret 0, an order id and an
        // amount but no other fields, ends as PAY_FAILED.
        BeeSdkWebHandler.getInstance().onWebTaskFinish(BeeConstants.TASK_ID_ORDER,
                "{\"ret\":0,\"data\":{\"order_id\":\"o9\",\"amount\":\"6.00\"}}", 0);
        assertEquals(String.valueOf(UniErrCode.PAY_FAILED), r.last("pay")[1]);

        // age0_err must also open Bee's real-name window once, as counted by realNameShown. The
        // wait ends only when the server has seen another check form and the loading dialog is
        // closed.
        account.orderRefusal = "age0_err";
        int shown = bee.realNameShown;
        int checks = server.received("check").size();
        api.UniPay(6, "p1", "Gem", "A gem", "code", "e1", "e2", "c", 1, r, role("acc", "r1"));
        Sdk.await(() -> server.received("check").size() > checks && !CommonLoadingDialog.getInstance(activity).isShowing());
        assertEquals(String.valueOf(UniErrCode.PAY_RESULT_AGE0_ERR), r.last("pay")[1]);
        assertEquals(shown + 1, bee.realNameShown);

        UniListenerManager listeners = UniListenerManager.getInstance();
        // When the first argument is not JSON, age18_400_err still maps to its code, and the
        // remaining-amount line ends in "error".
        listeners.handlePayFail("not json", "age18_400_err");
        assertEquals(String.valueOf(UniErrCode.PAY_RESULT_AGE18_400_ERR), r.last("pay")[1]);
        assertTrue(r.last("pay")[2].endsWith("当月剩余可付费金额：error"));
        // An unknown reason falls back to PAY_FAILED, and the first argument is passed through as
        // the message.
        listeners.handlePayFail("raw", "unknown");
        assertEquals(String.valueOf(UniErrCode.PAY_FAILED), r.last("pay")[1]);
        assertEquals("raw", r.last("pay")[2]);
    }

    @Test
    public void payBeforeLoginShowsToastAndPostsNoOrder() throws Exception {
        Sdk.Recorder r = Sdk.init(Sdk.activity());
        // An empty uid counts as not logged in, so pay shows a toast, posts no order and makes no
        // pay callback.
        UniSdkManager.getInstance().setUniUid("");
        int orders = Sdk.server().received("order").size();
        api.UniPay(6, "p1", "Gem", "A gem", "code", "e1", "e2", "c", 1, r, role("acc", "r1"));
        assertEquals("非登录状态,请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, Sdk.server().received("order").size());
        assertEquals(0, r.count("pay"));
    }
}
