/*
 * Treats null, empty and the exact lowercase text "null" as no value; whitespace or "NULL" still
 * count as values.
 */
package com.kwad.sdk.utils;

import android.text.TextUtils;

public final class StringUtils {
    private StringUtils() {
    }

    /** True for null, empty and the text "null", which optString gives for a JSON null. */
    public static boolean isNullString(String value) {
        return TextUtils.isEmpty(value) || "null".equals(value);
    }
}
