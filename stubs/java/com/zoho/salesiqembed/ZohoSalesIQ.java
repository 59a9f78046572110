package com.zoho.salesiqembed;

import android.app.Application;

/**
 * Stand-in for the Zoho SalesIQ live-chat library, which is not served here: no chat, it only
 * keeps the state the app sets (initialised, launcher visible, theme sync).
 */
public final class ZohoSalesIQ {
    private static boolean initialised;
    private static boolean launcherVisible;
    private static boolean syncThemeWithOS;

    private ZohoSalesIQ() {
    }

    public static void init(Application application, String appKey, String accessKey) {
        initialised = application != null;
    }

    public static void showLauncher(boolean show) {
        launcherVisible = show;
    }

    public static void syncThemeWithOS(boolean sync) {
        syncThemeWithOS = sync;
    }

    /** Test hook: whether the app last asked for the chat launcher to be shown. */
    public static boolean isLauncherVisible() {
        return launcherVisible;
    }
}
