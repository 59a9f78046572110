package com.thefinestartist;

import android.content.Context;

/** Stand-in for the FinestWebView library's Base helper, which is not served here: it only keeps the application context. */
public final class Base {
    private static Context context;

    private Base() {
    }

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }
}
