package com.norrozo.bottleflip;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.norrozo.bottleflip";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "toutiao11";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
