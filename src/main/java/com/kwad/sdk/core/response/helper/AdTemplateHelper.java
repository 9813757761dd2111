/*
 * Null-safe reads of an ad template's own fields, giving false or null when the template is null.
 */
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdTemplateHelper {
    private AdTemplateHelper() {
    }

    public static boolean canPlayReward(AdTemplate adTemplate) {
        // A null template can never play a reward.
        return adTemplate != null && adTemplate.canPlayReward;
    }

    public static String getSceneKey(AdTemplate adTemplate) {
        return adTemplate == null ? null : adTemplate.sceneKey;
    }

    public static String getSceneValue(AdTemplate adTemplate) {
        return adTemplate == null ? null : adTemplate.sceneValue;
    }
}
