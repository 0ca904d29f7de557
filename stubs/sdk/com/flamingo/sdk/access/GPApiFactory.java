/* Stand-in for the GuoPan SDK's factory: it hands out the one GPApiStandIn. */
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPApiFactory {
    private static final GPApiStandIn api = new GPApiStandIn();

    public static void getGPApiForMarshmellow(Activity activity, Callback callback) {
        callback.onCallBack(api);
    }

    public static IGPApi getGPApi() {
        return api;
    }
}
