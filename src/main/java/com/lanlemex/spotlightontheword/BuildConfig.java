package com.lanlemex.spotlightontheword;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.lanlemex.spotlightontheword";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String KEY = "YOUR_KEY";
    public static final String NOTIFY = "YOUR_NOTIFY_KEY";
    public static final int VERSION_CODE = 3;
    public static final String VERSION_NAME = "3.0";
}
