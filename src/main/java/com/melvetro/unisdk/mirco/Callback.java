package com.melvetro.unisdk.mirco;

/**
 * Hands an SDK result to the page: the page's function name, the message and the code.
 */
public interface Callback {
    /**
     * MainActivity wraps msg and code into one JSON object before calling fn.
     */
    void invoke(String fn, String msg, int code);
}
