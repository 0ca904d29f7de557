/*
 * Checks TestActivity's launch screen. Go with a URL starts MainActivity, carrying the URL as
 * intent data, and MainActivity then loads it into its WebView; Go with an empty field only shows
 * a toast.
 */
package com.melvetro.unisdk.mirco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.melvetro.unisdk.micro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void goStartsMainActivityWithTheUrlWhichLoadsIt() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        EditText url = test.findViewById(R.id.editUrl);
        // The URL field starts filled with a default page address.
        assertEquals("https://cdn.sample-games.example/unisdk/webpage/", url.getText().toString());

        url.setText("http://127.0.0.1:1/game/");
        test.findViewById(R.id.btnGo).performClick();
        // Robolectric records the started intent instead of launching it, so the test reads it
        // back from the shadow.
        Intent started = shadowOf(test).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/game/", started.getDataString());

        // MainActivity has to be built by hand from that intent, and it loads the intent's data
        // string as its first URL.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        X5WebView web = main.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1:1/game/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void goWithNoUrlShowsToastAndStartsNothing() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        ((EditText) test.findViewById(R.id.editUrl)).setText("");
        test.findViewById(R.id.btnGo).performClick();
        // An empty URL is refused with a toast and no intent is queued, so getNextStartedActivity
        // returns null.
        assertEquals("url不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(test).getNextStartedActivity());
    }
}
