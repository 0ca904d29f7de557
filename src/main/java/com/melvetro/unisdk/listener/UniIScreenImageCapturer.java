package com.melvetro.unisdk.listener;

/**
 * Screen capturer the game may hand in; the SDK only stores it for the channel.
 */
public interface UniIScreenImageCapturer {
}
