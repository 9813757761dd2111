/*
 * Keeps one callback per scene in a process-wide concurrent map, so an ad request can look up
 * which callback to answer.
 */
package com.kwad.components.core.scene;

import androidx.annotation.Nullable;

import com.kwad.sdk.internal.api.SceneImpl;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The callback registered for each scene, which the scene's ad request answers. */
public final class SceneRegistry {
    private static final Map<SceneImpl, SceneCallback> CALLBACKS = new ConcurrentHashMap<>();

    private SceneRegistry() {
    }

    public interface SceneCallback {
        void onSceneResult(@Nullable List<SceneResult> sceneResults);

        void onError(int errorCode, String errorMsg);

        void onRequestResult(int resultCode);
    }

    public static void register(SceneImpl scene, SceneCallback callback) {
        // A second register for an equal scene replaces the first; ConcurrentHashMap rejects a
        // null scene or callback.
        CALLBACKS.put(scene, callback);
    }

    /** The callback registered for that scene, else null. */
    @Nullable
    public static SceneCallback getCallback(SceneImpl scene) {
        // The lookup uses the scene's equals and hashCode.
        return CALLBACKS.get(scene);
    }
}
