/*
 * Checks the splash logo. Through the facade it shows as a toast whose view has a background, and
 * the logo callback follows later with COMMON_SUCCESS; a png name with no file behind it answers
 * at once, also with success, and shows no toast. The last test calls every lifecycle method of
 * the facade and UniSdkManager before any init, and passes if none of them throws.
 */
package com.melvetro.unisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import com.melvetro.unisdk.base.UniSdkOpenApi;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.platform.UniSdkManager;
import com.melvetro.unisdk.utils.UniErrCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The splash logo; and lifecycle calls that come before any init. */
@RunWith(RobolectricTestRunner.class)
public class ShowLogoTest {
    private final UniSdkOpenApi api = UniSdkOpenApi.GetInstance();

    @Test
    public void logoShowsAsAFullScreenToastThenTellsTheGame() {
        Activity activity = Sdk.activity();
        Sdk.Recorder r = new Sdk.Recorder();
        api.ShowLogo(activity, r);
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast.getView().getBackground());
        // The logo callback has not come yet right after ShowLogo; it arrives only once the main
        // looper runs.
        assertNull(r.last("logo"));
        Sdk.await(() -> r.last("logo") != null);
        assertEquals(String.valueOf(UniErrCode.COMMON_SUCCESS), r.last("logo")[1]);
    }

    @Test
    public void aMissingLogoIsReportedAtOnceWithNoToast() {
        Sdk.Recorder r = new Sdk.Recorder();
        UniSdkManager.getInstance().showLogo(Sdk.activity(), "no_logo.png", r);
        // A missing logo is still answered with COMMON_SUCCESS, and the message says the png was
        // not found.
        assertEquals("showlogo png not found", r.last("logo")[2]);
        assertEquals(String.valueOf(UniErrCode.COMMON_SUCCESS), r.last("logo")[1]);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void lifecycleCallsBeforeInitThrowNothing() {
        Activity activity = Sdk.activity();
        api.onStartGame(activity);
        api.onResumeGame(activity);
        api.onPauseGame(activity);
        api.onStopGame(activity);
        api.onDestroy(activity);
        api.onNewIntent(activity, new Intent());
        api.onConfigurationChanged(new Configuration());
        api.onSaveInstanceState(new Bundle());
        api.onExitGame(new UniGameData());
        UniSdkManager.getInstance().onPauseGame(activity);
        UniSdkManager.getInstance().onResumeGame(activity);
    }
}
