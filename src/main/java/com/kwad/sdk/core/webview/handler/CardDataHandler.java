/*
 * Forwards a card data request from the web page to WebCardRequest and relays the outcome to the
 * page's callback. handle parses the parameter JSON into a CardRequest, and sendRequest then
 * issues the request. If parsing fails, the page gets onError with code -1 instead. The latest
 * callback is kept in a field that onDestroy clears, and the response listener checks that field
 * before relaying, so results that arrive after destruction are dropped.
 */
package com.kwad.sdk.core.webview.handler;

import androidx.annotation.NonNull;

import com.c.t.dxma;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonSerializable;
import com.kwad.sdk.core.log.KsLogger;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;
import com.kwad.sdk.core.webview.request.WebCardGetDataResponse;
import com.kwad.sdk.core.webview.request.WebCardRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardDataHandler implements JsHandler {
  /**
   * Callback from the most recent handle call; a newer call replaces it, and it is null after
   * onDestroy.
   */
  private JsCallback callback;

  @KsJson
  public static final class CardRequest extends BaseJsonModel implements JsonSerializable {
    public String url;
    public String method;
    public String params;
  }

  @NonNull
  @Override
  public final String getKey() {
    return dxma.o0OO0oOO(new byte[]{}, 103);
  }

  @Override
  public final void onDestroy() {
    callback = null;
  }

  @Override
  public final void handle(String paramsJson, @NonNull JsCallback callback) {
    // The callback is stored before parsing so that the error branch below can report through it.
    this.callback = callback;
    CardRequest cardRequest = new CardRequest();
    try {
      cardRequest.parseJson(new JSONObject(paramsJson));
      sendRequest(cardRequest);
    } catch (JSONException e) {
      if (this.callback != null) {
        this.callback.onError(-1, dxma.o0OO0oOO(new byte[]{}, 204));
      }
      KsLogger.printStackTrace(e);
    }
  }

  private void sendRequest(CardRequest reqBody) {
    // The listener uses this local copy, so each response reaches the callback of the call that
    // started it, even if a later handle call has replaced the field; the field is only checked
    // for null, as a sign the handler is destroyed.
    final JsCallback requestCallback = callback;
    new WebCardRequest().request(reqBody, new WebCardRequest.ResponseListener() {
      @Override
      public final void onSuccess(@NonNull WebCardGetDataResponse response) {
        if (callback != null) {
          requestCallback.onSuccess(response);
        }
      }

      @Override
      public final void onError(int code, String msg) {
        if (callback != null) {
          requestCallback.onError(code, msg);
        }
      }
    });
  }
}
