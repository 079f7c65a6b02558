package com.lantavex.kisitakip;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
