/*
 * Reads reward settings from the SDK's shared settings file, which needs AdSdk.init to have run,
 * and from the ad itself.
 */
package com.kwad.components.ad.reward.config;

import com.kwad.sdk.core.local.LocalConfigHelper;
import com.kwad.sdk.core.response.model.AdInfo;

/** The reward video's settings. */
public final class RewardConfigHelper {
    private static final String KEY_GUIDE_ENABLED = "reward_guide_enabled";
    private static final String KEY_GUIDE_LIMIT = "reward_guide_limit";

    private RewardConfigHelper() {
    }

    public static boolean isGuideEnabled() {
        // An absent key means enabled.
        return LocalConfigHelper.getPreferences().getBoolean(KEY_GUIDE_ENABLED, true);
    }

    /** How often the download guide may show. */
    public static int getGuideLimit() {
        // Defaults to 3 when the key is absent.
        return LocalConfigHelper.getPreferences().getInt(KEY_GUIDE_LIMIT, 3);
    }

    public static boolean isPlayableEnabled(AdInfo adInfo) {
        // False when there is no ad info.
        return adInfo != null && adInfo.playableEnabled;
    }
}
