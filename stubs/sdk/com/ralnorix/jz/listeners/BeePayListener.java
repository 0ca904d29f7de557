/* Stand-in for the Bee SDK's pay listener (a billing service, not rebuilt): only the members the project calls. */
package com.ralnorix.jz.listeners;

public interface BeePayListener {
    void onGetOrderSuccess(int code, String msg);

    void onPayFinished(int code, String msg);
}
