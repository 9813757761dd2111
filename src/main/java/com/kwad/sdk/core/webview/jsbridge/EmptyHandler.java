/*
 * Fallback bridge handler that registers under an empty key and answers every call with error code
 * -1 and a fixed message.
 */
package com.kwad.sdk.core.webview.jsbridge;

import androidx.annotation.NonNull;

import ooO0OO.oOO0o00O.oO0OOOOo.o0OO0oOO.o0OO0oOO.o0OO0oOO;

public final class EmptyHandler implements JsHandler {
  @Override
  public final void handle(String paramsJson, @NonNull JsCallback callback) {
    // paramsJson is never read, and the success path is never taken.
    callback.onError(-1, o0OO0oOO.o0OO0oOO(new byte[]{}, 2));
  }

  @Override
  @NonNull
  public final String getKey() {
    return "";
  }

  @Override
  public final void onDestroy() {

  }
}
