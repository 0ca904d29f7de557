/* Stand-in for the Bee SDK's init listener (a sign-in service, not rebuilt): only the member the project calls. */
package com.ralnorix.jz.listeners;

public interface BeeInitListener {
    void onInitFinished(int code, String msg);
}
