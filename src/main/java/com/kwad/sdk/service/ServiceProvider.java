/*
 * Keeps one service object per class in a static concurrent map. put stores a service or replaces
 * the one already there. get looks the class up and casts the result, giving null when nothing was
 * put for it.
 */
package com.kwad.sdk.service;

import com.kwad.sdk.core.log.KsLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The SDK's services, registered by type at the start. */
public final class ServiceProvider {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceProvider() {
    }

    public static <T> void put(Class<T> type, T service) {
        // ConcurrentHashMap accepts no null keys or values, so a null type or service throws
        // NullPointerException.
        SERVICES.put(type, service);
    }

    public static <T> T get(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }

    public static void reportSdkCaughtException(Throwable throwable) {
        KsLogger.printStackTrace(throwable);
    }
}
