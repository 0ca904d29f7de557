package com.melvetro.unisdk.listener;

/**
 * Callback for a logout, whether the game asked for it or the channel or a kick caused it.
 */
public interface UniLogoutCallback {
    /**
     * May be called without the game asking, so handle logouts the game did not request.
     */
    public void OnLogoutCallback(String msg, int errCode);
}
