/* Stand-in for the Bee SDK's real-name listener (a sign-in service, not rebuilt): only the member the project calls. */
package com.ralnorix.jz.listeners;

public interface BeeRealNameListener {
    void onRealNameFinished(int code, String msg);
}
