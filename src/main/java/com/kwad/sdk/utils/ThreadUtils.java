/*
 * Sends work to the main thread through one Handler, bound to the main looper when the class
 * loads.
 */
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void runOnUiThread(UiTask task) {
        // Posting queues the task even when called on the main thread, so it never runs inline.
        MAIN_HANDLER.post(task);
    }

    public static void runOnUiThreadDelay(Runnable task, long delayMillis) {
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }
}
