/*
 * Writes typed values into a JSONObject through one private put, which logs a JSONException
 * instead of throwing it.
 */
package com.kwad.sdk.utils;

import com.kwad.sdk.core.JsonSerializable;
import com.kwad.sdk.core.log.KsLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static void putValue(JSONObject json, String key, String value) {
        put(json, key, value);
    }

    public static void putValue(JSONObject json, String key, int value) {
        put(json, key, value);
    }

    public static void putSerializable(JSONObject json, String key, JsonSerializable value) {
        // A null value is passed on as null, which makes JSONObject.put remove any existing entry
        // for the key.
        put(json, key, value == null ? null : value.toJson());
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            KsLogger.printStackTrace(e);
        }
    }
}
