/*
 * Thin wrappers that pass the caller's tag and message straight to android.util.Log at the
 * matching level.
 */
package com.kwad.sdk.core.log;

import android.util.Log;

/** The SDK log, over android.util.Log. */
public final class KsLogger {
    private static final String TAG = "AdSdk";

    private KsLogger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void printStackTrace(Throwable throwable) {
        // Stack traces go to the error level under the fixed AdSdk tag, not under a caller's tag.
        Log.e(TAG, Log.getStackTraceString(throwable));
    }
}
