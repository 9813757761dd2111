/*
 * Immutable holder of one ad template; the reference is fixed at construction.
 */
package com.kwad.components.core.scene;

import com.kwad.sdk.core.response.model.AdTemplate;

/** One ad a scene's request answered with. */
public final class SceneResult {
    private final AdTemplate adTemplate;

    public SceneResult(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
