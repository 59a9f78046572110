package com.zoho.salesiqembed;

import android.app.Application;

/**
 * Stand-in for the Zoho SalesIQ live-chat library, which is not served here: no chat, it only
 * keeps whether the app shows the chat launcher.
 */
public final class ZohoSalesIQ {
    private static boolean launcherVisible;

    private ZohoSalesIQ() {
    }

    public static void init(Application application, String appKey, String accessKey) {
    }

    public static void showLauncher(boolean show) {
        launcherVisible = show;
    }

    public static void syncThemeWithOS(boolean sync) {
    }

    /** Test hook: whether the app last asked for the chat launcher to be shown. */
    public static boolean isLauncherVisible() {
        return launcherVisible;
    }
}
