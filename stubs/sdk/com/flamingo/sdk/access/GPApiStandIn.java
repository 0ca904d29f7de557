/*
 * Stand-in for the GuoPan SDK (a sign-in and billing service, not rebuilt). It answers through
 * the observers the project hands it: init succeeds when given an app id and a secret, login
 * signs in the account (with its age) that a test or the run hands to signIn and fails with none,
 * the cert query gives that age, exit answers exitCode (0: the player stays), and billing answers
 * unpaid (4, user cancelled) unless a test's own call to setPays(true) says pay.
 */
package com.flamingo.sdk.access;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class GPApiStandIn implements IGPApi {
    private String account;
    private int accountAge;
    private String uin;
    private boolean pays;
    public String appId;
    public String secret;
    public IGPSDKInnerEventObserver innerEventObserver;
    public int exitCode = 0;
    public int certWindowOpened;
    public GPSDKGamePayment lastPayment;
    public final List<GPSDKPlayerInfo> uploaded = new ArrayList<>();

    /** The account, of that age (0: not certified), the next login signs in. */
    public void signIn(String uid, int age) {
        account = uid;
        accountAge = age;
    }

    public void setPays(boolean pays) {
        this.pays = pays;
    }

    @Override
    public void initSdk(Activity activity, String appId, String secret, IGPSDKInitObsv observer) {
        this.appId = appId;
        this.secret = secret;
        GPSDKInitResult result = new GPSDKInitResult();
        result.mInitErrCode = appId.isEmpty() || secret.isEmpty() ? 2 : 0;
        observer.onInitFinish(result);
    }

    @Override
    public void setLogOpen(boolean open) {
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
        innerEventObserver = observer;
    }

    @Override
    public void login(Activity activity, IGPUserObsv observer) {
        GPUserResult result = new GPUserResult();
        result.mErrCode = account == null ? 1 : 0;
        uin = account;
        observer.onFinish(result);
    }

    @Override
    public String getLoginUin() {
        return uin;
    }

    @Override
    public String getLoginToken() {
        return uin == null ? null : "token-" + uin;
    }

    @Override
    public void logout() {
        uin = null;
    }

    @Override
    public void exit(IGPExitObsv observer) {
        GPExitResult result = new GPExitResult();
        result.mResultCode = exitCode;
        observer.onExitFinish(result);
    }

    @Override
    public void buy(GPSDKGamePayment payment, IGPPayObsv observer) {
        lastPayment = payment;
        GPPayResult result = new GPPayResult();
        result.mErrCode = pays ? 0 : 4;
        observer.onPayFinish(result);
    }

    @Override
    public void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv observer) {
        uploaded.add(info);
        observer.onUploadFinish(new GPUploadPlayerInfoResult());
    }

    @Override
    public void queryCertInfo(IGPQueryCertInfoObsv observer) {
        GPQueryCertResult result = new GPQueryCertResult();
        GPQueryCertInfo info = new GPQueryCertInfo();
        result.mErrCode = uin == null ? 1 : 0;
        info.mAge = accountAge;
        info.mHasCertified = accountAge > 0;
        observer.onQueryCertInfoFinish(result, info);
    }

    @Override
    public void openCertWindow(IGPOpenCertWindowObsv observer) {
        certWindowOpened++;
        GPOpenCertWindowResult result = new GPOpenCertWindowResult();
        result.mErrCode = 1;
        observer.onOpenCertWindowFinish(result);
    }
}
