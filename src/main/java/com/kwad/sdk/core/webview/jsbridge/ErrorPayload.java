/*
 * Error reply whose code and message are fixed in the constructor and written by toJson as two
 * JSON entries. parseJson does nothing, so instances only serve outgoing data.
 */
package com.kwad.sdk.core.webview.jsbridge;

import androidx.annotation.Nullable;

import com.c.t.dxma;
import com.kwad.sdk.core.JsonSerializable;
import com.kwad.sdk.utils.JsonUtils;

import ooO0OO.oOO0o00O.oO0OOOOo.o0OO0oOO.o0OO0oOO.o0OO0oOO;

import org.json.JSONObject;

public final class ErrorPayload implements JsonSerializable {
  private final int result;
  private final String message;

  public ErrorPayload(int result, String message) {
    this.result = result;
    this.message = message;
  }

  @Override
  public final void parseJson(@Nullable JSONObject json) {
  }

  @Override
  public final JSONObject toJson() {
    JSONObject json = new JSONObject();
    // The code is written as a JSON number, followed by the message string.
    JsonUtils.putValue(json, o0OO0oOO.o0OO0oOO(new byte[]{}, 51), result);
    JsonUtils.putValue(json, dxma.o0OO0oOO(new byte[]{}, 161), message);
    return json;
  }
}
