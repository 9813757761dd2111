/*
 * The result channel a JS bridge handler reports to, with either a success or an error.
 */
package com.kwad.sdk.core.webview.jsbridge;

import com.kwad.sdk.core.JsonSerializable;

public interface JsCallback {
    void onSuccess(JsonSerializable result);

    void onError(int code, String message);
}
