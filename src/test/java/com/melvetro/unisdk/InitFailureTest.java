/*
 * Checks that init answers PLATFORM_INIT_ERR for a config name with no file behind it and for one
 * that is not JSON. A logout after either failed init answers UNI_CONFIG_ERR. A config that names
 * no pay channel still inits and logs in, but pay then answers UNI_CONFIG_ERR.
 */
package com.melvetro.unisdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.melvetro.unisdk.base.UniSdkOpenApi;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkStaticContent;
import com.ralnorix.jz.platform.BeeSdkBaseTransit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Configs that are missing, not JSON, or name no pay channel. */
@RunWith(RobolectricTestRunner.class)
public class InitFailureTest {
    private final UniSdkOpenApi api = UniSdkOpenApi.GetInstance();

    @Test
    public void badConfigsFailInitAndLoadNoChannelThenAMissingPayChannelAnswersThePayer() throws Exception {
        Activity activity = Sdk.activity();
        for (String config : new String[] {"no_such_config", "uni_config_bad"}) {
            // OP_CONFIG_FILE is static and is read at init, so it is set before each Sdk.init;
            // both bad configs share one activity.
            UniSdkStaticContent.OP_CONFIG_FILE = config;
            Sdk.Recorder r = Sdk.init(activity);
            assertEquals(String.valueOf(UniErrCode.PLATFORM_INIT_ERR), r.last("init")[1]);
            api.UniLogout(new UniGameData());
            assertEquals(String.valueOf(UniErrCode.UNI_CONFIG_ERR), r.last("logout")[1]);
        }

        UniSdkStaticContent.OP_CONFIG_FILE = "uni_config_nopay";
        Sdk.Recorder r = Sdk.init(activity);
        assertEquals(String.valueOf(UniErrCode.COMMON_SUCCESS), r.last("init")[1]);
        BeeSdkBaseTransit.getInstance().signIn("bee-nopay");
        Sdk.login(r);
        api.UniPay(6, "p1", "Gem", "A gem", "code", "e1", "e2", "c", 1, r, new UniGameData());
        assertEquals(String.valueOf(UniErrCode.UNI_CONFIG_ERR), r.last("pay")[1]);
        // Exactly one login callback, the one from Sdk.login, shows that the failed pay brought no
        // further login callback.
        assertEquals(1, r.count("login"));
    }
}
