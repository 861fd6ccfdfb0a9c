// Stand-in for Google Mobile Ads' client log (com.google.android.gms.ads): hands on to android.util.Log.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class AdLogger {
    private static final String TAG = "Ads";

    private AdLogger() {
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }
}
