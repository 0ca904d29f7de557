/* Stand-in for the Bee SDK's logout listener (a sign-in service, not rebuilt): only the member the project calls. */
package com.ralnorix.jz.listeners;

public interface BeeLogoutListener {
    void onLogoutFinished(int code, String msg);
}
