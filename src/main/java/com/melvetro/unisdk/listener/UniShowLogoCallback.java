package com.melvetro.unisdk.listener;

/**
 * Callback told when the splash logo has finished, or could not be shown.
 */
public interface UniShowLogoCallback {
    /**
     * On success errCode is COMMON_SUCCESS and msg is "showlogo finish".
     */
    public void onShowLogoCallback(String msg, int errCode);
}
