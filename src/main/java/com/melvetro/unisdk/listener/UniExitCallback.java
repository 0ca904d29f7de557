package com.melvetro.unisdk.listener;

/**
 * Exit listener the game may register; the SDK only stores it.
 */
public interface UniExitCallback {
}
