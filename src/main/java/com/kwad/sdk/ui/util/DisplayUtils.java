/*
 * Converts display measures to pixels using the context's resources.
 */
package com.kwad.sdk.ui.util;

import android.content.Context;
import android.content.res.Resources;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** The framework's status-bar height, 0 when it has none. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dip at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
