package com.melvetro.unisdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.melvetro.unisdk.base.UniSdkOpenApi;
import com.melvetro.unisdk.listener.UniInitCallback;
import com.melvetro.unisdk.listener.UniLoginCallback;
import com.melvetro.unisdk.listener.UniLogoutCallback;
import com.melvetro.unisdk.listener.UniPayCallback;
import com.melvetro.unisdk.listener.UniShowLogoCallback;
import com.melvetro.unisdk.mirco.TestActivity;
import com.melvetro.uniserver.UniServer;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helpers: the server stand-in, waiting on the main looper, and a callback recorder. */
public final class Sdk {
    /**
     * One server per JVM, started on first use and never stopped. Its accounts and received lists
     * are shared by all tests, so tests take counts before acting.
     */
    private static UniServer server;

    public static UniServer server() throws IOException {
        if (server == null) server = UniServer.start();
        return server;
    }

    /** Runs the main looper until the condition holds, for ten seconds at the most. */
    public static void await(BooleanSupplier done) {
        // Idling the main looper runs posted callbacks, and the sleep lets background request
        // threads progress. The loop gives up after 10000 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The game's activity. */
    public static Activity activity() {
        // setup() drives the activity through create, start and resume.
        return Robolectric.buildActivity(TestActivity.class).setup().get();
    }

    /** Inits the SDK through the facade, as a game does, and waits for the init callback. */
    public static Recorder init(Activity activity) throws IOException {
        server();
        Recorder r = new Recorder();
        UniSdkOpenApi.GetInstance().UniInit(activity, r, r);
        // Any init callback, success or failure, ends the wait, so failure tests can use this too.
        await(() -> r.last("init") != null);
        return r;
    }

    /** Logs in through the facade and waits for the login callback. */
    public static String[] login(Recorder r) {
        // The count is taken first so an earlier login callback is not taken as this one's.
        int before = r.count("login");
        UniSdkOpenApi.GetInstance().UniLogin(r);
        await(() -> r.count("login") > before);
        return r.last("login");
    }

    /** Each call the SDK made to the game's callbacks, as {kind, code, message}. */
    public static final class Recorder implements UniInitCallback, UniLoginCallback, UniLogoutCallback,
            UniPayCallback, UniShowLogoCallback {
        public final List<String[]> calls = new ArrayList<>();

        private void add(String kind, int code, String msg) {
            // The code is stored as a string, so tests compare against String.valueOf of the error
            // code.
            calls.add(new String[] {kind, String.valueOf(code), msg});
        }

        /**
         * Returns the newest call of this kind, or null if there is none.
         */
        public String[] last(String kind) {
            for (int i = calls.size() - 1; i >= 0; i--) {
                if (calls.get(i)[0].equals(kind)) return calls.get(i);
            }
            return null;
        }

        public int count(String kind) {
            int n = 0;
            for (String[] c : calls) if (c[0].equals(kind)) n++;
            return n;
        }

        @Override public void OnInitCallback(String msg, int code) { add("init", code, msg); }
        @Override public void OnLoginCallback(String msg, int code) { add("login", code, msg); }
        @Override public void OnLogoutCallback(String msg, int code) { add("logout", code, msg); }
        @Override public void OnPayCallback(String msg, int code) { add("pay", code, msg); }
        @Override public void onShowLogoCallback(String msg, int code) { add("logo", code, msg); }
        /**
         * The order callback is recorded as "orderId,amount". Its own msg is dropped.
         */
        @Override public void OnGetOrderIdSuccess(String msg, int code, String orderId, String amount) {
            add("order", code, orderId + "," + amount);
        }
    }
}
