/* Stand-in for the GuoPan SDK's API: only the members the project calls. */
package com.flamingo.sdk.access;

import android.app.Activity;

public interface IGPApi {
    void initSdk(Activity activity, String appId, String secret, IGPSDKInitObsv observer);

    void setLogOpen(boolean open);

    void onCreate(Activity activity);

    void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer);

    void login(Activity activity, IGPUserObsv observer);

    String getLoginUin();

    String getLoginToken();

    void logout();

    void exit(IGPExitObsv observer);

    void buy(GPSDKGamePayment payment, IGPPayObsv observer);

    void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv observer);

    void queryCertInfo(IGPQueryCertInfoObsv observer);

    void openCertWindow(IGPOpenCertWindowObsv observer);
}
