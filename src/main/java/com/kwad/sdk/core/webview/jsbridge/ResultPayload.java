/*
 * Success envelope that wraps another serializable object. toJson writes the fixed result of 1
 * beside the payload's own JSON, which JsonUtils.putSerializable produces. parseJson reads
 * nothing.
 */
package com.kwad.sdk.core.webview.jsbridge;

import androidx.annotation.Nullable;

import com.c.t.dxma;
import com.kwad.sdk.core.JsonSerializable;
import com.kwad.sdk.utils.JsonUtils;

import ooO0OO.oOO0o00O.oO0OOOOo.o0OO0oOO.o0OO0oOO.o0OO0oOO;

import org.json.JSONObject;

public final class ResultPayload implements JsonSerializable {
  /**
   * The result is the constant 1 for every instance, unlike ErrorPayload, whose code comes from
   * its constructor.
   */
  public final int result = 1;
  public final JsonSerializable payload;

  public ResultPayload(JsonSerializable payload) {
    this.payload = payload;
  }

  @Override
  public final void parseJson(@Nullable JSONObject json) {

  }

  @Override
  public final JSONObject toJson() {
    JSONObject json = new JSONObject();
    JsonUtils.putValue(json, dxma.o0OO0oOO(new byte[]{}, 16), result);
    JsonUtils.putSerializable(json, o0OO0oOO.o0OO0oOO(new byte[]{}, 162), payload);
    return json;
  }
}
