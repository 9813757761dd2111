/*
 * Keeps a persistent count of download guide shows in the SDK settings file; the count defaults to
 * 0.
 */
package com.kwad.components.ad.reward.dialog;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwad.sdk.core.local.LocalConfigHelper;

/** Counts the download guide's shows. */
public final class RewardDialogHelper {
    private static final String KEY_SHOW_COUNT = "reward_guide_show_count";

    private RewardDialogHelper() {
    }

    public static int getShowCount() {
        return LocalConfigHelper.getPreferences().getInt(KEY_SHOW_COUNT, 0);
    }

    public static void recordShow(Context context) {
        SharedPreferences preferences = LocalConfigHelper.getPreferences(context);
        // Reads the stored count, adds one and writes it back with apply, which saves
        // asynchronously; a count of 2 becomes 3.
        preferences.edit().putInt(KEY_SHOW_COUNT, preferences.getInt(KEY_SHOW_COUNT, 0) + 1).apply();
    }
}
