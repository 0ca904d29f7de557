/* Stand-in for the Bee SDK's login listener (a sign-in service, not rebuilt): only the member the project calls. */
package com.ralnorix.jz.listeners;

public interface BeeLoginListener {
    void onLoginFinished(int code, String msg);
}
