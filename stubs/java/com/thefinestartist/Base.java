package com.thefinestartist;

import android.content.Context;

/**
 * Stand-in for the FinestWebView library's Base helper, which is not served here: the stand-in
 * web view needs no setup, so initialize does nothing.
 */
public final class Base {
    private Base() {
    }

    public static void initialize(Context context) {
    }
}
