package com.melvetro.unisdk.listener;

/**
 * Callback for the SDK init result: a message and a UniErrCode.
 */
public interface UniInitCallback {
    /**
     * errCode is one of the UniErrCode values, COMMON_SUCCESS when init worked.
     */
    public void OnInitCallback(String msg, int errCode);
}
