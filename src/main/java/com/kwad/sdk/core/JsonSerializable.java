/*
 * Two-way JSON conversion; parseJson accepts null.
 */
package com.kwad.sdk.core;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface JsonSerializable {
    void parseJson(@Nullable JSONObject json);

    JSONObject toJson();
}
