/*
 * Creates one random UUID when the class loads, so each new process gets a new value.
 */
package com.kwad.sdk.utils;

import java.util.UUID;

public final class UuidUtils {
    private static final String UUID_VALUE = UUID.randomUUID().toString();

    private UuidUtils() {
    }

    /** A random UUID, the same one for the life of the app. */
    public static String getUuid() {
        return UUID_VALUE;
    }
}
