package com.melvetro.unisdk.listener;

/**
 * Callback for the login result: the server's data (or a message) and a UniErrCode.
 */
public interface UniLoginCallback {
    /**
     * Success and failure both arrive here; errCode tells which one it is.
     */
    public void OnLoginCallback(String msg, int errCode);
}
