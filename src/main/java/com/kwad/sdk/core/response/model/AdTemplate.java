/*
 * One ad as a JSON model: adInfo is parsed from the nested adInfo object, and the scene fields
 * come from keys of the same names.
 */
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.internal.api.SceneImpl;

public class AdTemplate extends BaseJsonModel {
    public AdInfo adInfo;
    public boolean canPlayReward;
    public String sceneKey;
    public String sceneValue;
    /** The scene the ad was requested for; set by the request, not read from JSON. */
    public SceneImpl mAdScene;
}
