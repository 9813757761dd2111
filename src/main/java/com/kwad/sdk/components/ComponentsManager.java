/*
 * Maps a component type to its registered instance in a process-wide concurrent map.
 */
package com.kwad.sdk.components;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Optional components, registered by their loaders. */
public final class ComponentsManager {
    private static final Map<Class<?>, Object> COMPONENTS = new ConcurrentHashMap<>();

    private ComponentsManager() {
    }

    public static <T> void register(Class<T> type, T component) {
        COMPONENTS.put(type, component);
    }

    /** The component registered for that type, else null. */
    public static <T> T get(Class<T> type) {
        // register ties each value to its key type, so the cast matches; a type with no
        // registration gives null.
        return type.cast(COMPONENTS.get(type));
    }
}
