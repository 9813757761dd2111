/*
 * Reads single fields of an AdInfo with defaults for a null ad: false for flags, 0 for times and
 * null for strings, so callers need no null check.
 */
package com.kwad.sdk.core.response.helper;

import android.text.TextUtils;

import com.kwad.sdk.core.response.model.AdInfo;

/** Null-safe reads of an ad's fields. */
public final class AdInfoFields {
    private AdInfoFields() {
    }

    public static boolean isRetainEnabled(AdInfo adInfo) {
        return adInfo != null && adInfo.retainEnabled;
    }

    public static boolean isGuideDisabled(AdInfo adInfo) {
        return adInfo != null && adInfo.guideDisabled;
    }

    /** A download ad has a download link. */
    public static boolean isDownloadAd(AdInfo adInfo) {
        // A null ad, a null URL and an empty URL all give false; only a non-empty downloadUrl
        // makes a download ad.
        return !TextUtils.isEmpty(getDownloadUrl(adInfo));
    }

    public static String getAppPackage(AdInfo adInfo) {
        return adInfo == null ? null : adInfo.appPackage;
    }

    public static long getRewardTime(AdInfo adInfo) {
        // Returned in ms, as the model stores it; 0 when there is no ad.
        return adInfo == null ? 0 : adInfo.rewardTime;
    }

    public static boolean isCloseDirectly(AdInfo adInfo) {
        return adInfo != null && adInfo.closeDirectly;
    }

    public static boolean isSkipCloseDirectly(AdInfo adInfo) {
        return adInfo != null && adInfo.skipCloseDirectly;
    }

    public static long getMaxDuration(AdInfo adInfo) {
        return adInfo == null ? 0 : adInfo.maxDuration;
    }

    public static long getVideoDuration(AdInfo adInfo) {
        return adInfo == null ? 0 : adInfo.videoDuration;
    }

    public static String getDownloadUrl(AdInfo adInfo) {
        return adInfo == null ? null : adInfo.downloadUrl;
    }
}
