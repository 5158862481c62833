package com.evtarix.youcamselfcamtimerpro;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.evtarix.youcamselfcamtimerpro";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "22.0";
    public static final int VERSION_CODE = 22;
}
