package ru.veltelor.lang2;

/**
 * Build constants that Android's build would generate. BILLING keeps the purchase check in force;
 * OPEN_LESSON stays false so locked lessons stay locked.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "ru.veltelor.lang2";
    public static final boolean BILLING = true;
    public static final boolean OPEN_LESSON = false;
}
