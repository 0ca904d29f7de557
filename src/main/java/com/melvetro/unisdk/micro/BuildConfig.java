package com.melvetro.unisdk.micro;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
