/* Stand-in for the GuoPan SDK's inner event observer: only the members the project calls. */
package com.flamingo.sdk.access;

public interface IGPSDKInnerEventObserver {
    void onSdkLogout();

    void onSdkSwitchAccount();
}
