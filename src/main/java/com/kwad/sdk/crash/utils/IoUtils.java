/*
 * Closes resources so that a null argument or a failing close never reaches the caller. Any
 * Exception is dropped, unchecked ones included, while an Error still propagates.
 */
package com.kwad.sdk.crash.utils;

import java.io.Closeable;

public final class IoUtils {
    private IoUtils() {
    }

    /** Closes what may be null, swallowing what closing throws. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
            // nothing to do about a failed close
        }
    }
}
