/* Stand-in for the GuoPan SDK's result type: the fields the project reads. */
package com.flamingo.sdk.access;

public class GPExitResult {
    public int mResultCode;
}
