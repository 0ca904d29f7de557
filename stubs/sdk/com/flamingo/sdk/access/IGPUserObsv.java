/* Stand-in for the GuoPan SDK's observer (a sign-in and billing service, not rebuilt): only the member the project calls. */
package com.flamingo.sdk.access;

public interface IGPUserObsv {
    void onFinish(GPUserResult result);
}
