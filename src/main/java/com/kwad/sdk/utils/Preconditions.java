/*
 * Argument checks that throw without a message: NullPointerException for nulls and
 * IllegalArgumentException for empty text.
 */
package com.kwad.sdk.utils;

import android.text.TextUtils;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
    }

    public static void checkAllNotNull(Object... references) {
        for (Object reference : references) {
            // Throws at the first null; an empty argument list passes.
            checkNotNull(reference);
        }
    }

    public static void checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            // TextUtils.isEmpty counts null as empty, so null also ends here rather than in a
            // NullPointerException.
            throw new IllegalArgumentException();
        }
    }
}
