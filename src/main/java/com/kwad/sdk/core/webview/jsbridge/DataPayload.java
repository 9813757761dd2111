/*
 * Carries a session id, a data string and extra information between the bridge and the page as
 * JSON. parseJson reads the three strings, and toJson writes them back with JsonUtils.putValue.
 */
package com.kwad.sdk.core.webview.jsbridge;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonSerializable;
import com.kwad.sdk.utils.JsonUtils;

import ooO0OO.oOO0o00O.oO0OOOOo.o0OO0oOO.o0OO0oOO.o0OO0oOO;

import org.json.JSONObject;

public final class DataPayload implements JsonSerializable {

  public String sessionId;

  public String data;

  public String extraInfo;

  @Override
  public final void parseJson(@Nullable JSONObject json) {
    // Null input leaves all three fields as they were; for keys that are missing, org.json's
    // optString returns an empty string rather than null.
    if (json == null) {
      return;
    }
    sessionId = json.optString(o0OO0oOO.o0OO0oOO(new byte[]{}, 160));
    data = json.optString(o0OO0oOO.o0OO0oOO(new byte[]{}, 116));
    extraInfo = json.optString(o0OO0oOO.o0OO0oOO(new byte[]{}, 143));
  }

  @Override
  public final JSONObject toJson() {
    JSONObject json = new JSONObject();
    JsonUtils.putValue(json, o0OO0oOO.o0OO0oOO(new byte[]{}, 96), sessionId);
    JsonUtils.putValue(json, o0OO0oOO.o0OO0oOO(new byte[]{}, 176), data);
    JsonUtils.putValue(json, o0OO0oOO.o0OO0oOO(new byte[]{}, 158), extraInfo);
    return json;
  }
}
