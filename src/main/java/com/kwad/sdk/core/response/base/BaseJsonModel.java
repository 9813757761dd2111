/*
 * Subclasses declare public fields and inherit both directions of the JSON mapping. The key for
 * each field is its exact name, so AdInfo.downloadUrl reads the key downloadUrl. Nested models are
 * built by reflection, so AdTemplate.adInfo becomes a new AdInfo parsed from its sub-object.
 */
package com.kwad.sdk.core.response.base;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonSerializable;
import com.kwad.sdk.core.log.KsLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Fills a model's public instance fields from JSON by field name (int, long, boolean, String and
 * nested JsonSerializable objects), and writes the same fields back.
 */
public abstract class BaseJsonModel implements JsonSerializable {

    @Override
    public void parseJson(@Nullable JSONObject json) {
        if (json == null) {
            return;
        }
        // getFields returns public fields including inherited ones, so a subclass of a model keeps
        // its parent's keys.
        for (Field field : getClass().getFields()) {
            String name = field.getName();
            // Keys absent from the JSON leave the field's current value unchanged.
            if (!isModelField(field) || !json.has(name)) {
                continue;
            }
            try {
                Class<?> type = field.getType();
                if (type == int.class) {
                    // optInt coerces, so the string "5" gives 5 and a non-numeric value gives 0.
                    field.setInt(this, json.optInt(name));
                } else if (type == long.class) {
                    field.setLong(this, json.optLong(name));
                } else if (type == boolean.class) {
                    field.setBoolean(this, json.optBoolean(name));
                } else if (type == String.class) {
                    field.set(this, json.optString(name));
                } else if (JsonSerializable.class.isAssignableFrom(type) && json.optJSONObject(name) != null) {
                    JsonSerializable value = (JsonSerializable) type.getDeclaredConstructor().newInstance();
                    value.parseJson(json.optJSONObject(name));
                    field.set(this, value);
                }
            } catch (ReflectiveOperationException e) {
                KsLogger.printStackTrace(e);
            }
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        for (Field field : getClass().getFields()) {
            if (!isModelField(field)) {
                continue;
            }
            try {
                Object value = field.get(this);
                if (value instanceof JsonSerializable) {
                    value = ((JsonSerializable) value).toJson();
                }
                // Field types outside these are left out; put with a null value adds no key, so
                // null fields are omitted too.
                if (value == null || value instanceof Number || value instanceof Boolean
                        || value instanceof String || value instanceof JSONObject) {
                    json.put(field.getName(), value);
                }
            } catch (IllegalAccessException | JSONException e) {
                KsLogger.printStackTrace(e);
            }
        }
        return json;
    }

    private static boolean isModelField(Field field) {
        int modifiers = field.getModifiers();
        // Static and final fields are never mapped, in either direction.
        return !Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers);
    }
}
