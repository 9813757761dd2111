/*
 * Reaches an ad template's AdInfo without null checks and answers two questions about it.
 */
package com.kwad.sdk.core.response.helper;

import android.text.TextUtils;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdInfoHelper {
    private AdInfoHelper() {
    }

    public static AdInfo getAdInfo(AdTemplate adTemplate) {
        return adTemplate == null ? null : adTemplate.adInfo;
    }

    /** A playable ad: playables are enabled and the ad has a playable page. */
    public static boolean isPlayable(AdTemplate adTemplate, boolean playableEnabled) {
        AdInfo adInfo = getAdInfo(adTemplate);
        // Both conditions are needed: playables enabled and a non-empty playableUrl; a null
        // template gives false.
        return playableEnabled && adInfo != null && !TextUtils.isEmpty(adInfo.playableUrl);
    }

    /** A template without ad info is invalid. */
    public static boolean isTemplateInvalid(AdTemplate adTemplate) {
        // A null template also counts as invalid.
        return getAdInfo(adTemplate) == null;
    }
}
