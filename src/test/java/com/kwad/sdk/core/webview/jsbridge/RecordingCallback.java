/*
 * Records what a handler passed to JsCallback, so a test can check whether it answered and whether
 * that was a success or an error.
 */
package com.kwad.sdk.core.webview.jsbridge;

import com.kwad.sdk.core.JsonSerializable;

/** Keeps what a handler answered. */
public final class RecordingCallback implements JsCallback {
    public JsonSerializable result;
    /**
     * Boxed so that null means onError never ran; the error message is not kept.
     */
    public Integer errorCode;

    @Override
    public void onSuccess(JsonSerializable result) {
        this.result = result;
    }

    @Override
    public void onError(int code, String message) {
        errorCode = code;
    }

    /**
     * A success with a null result does not count as an answer here.
     */
    public boolean answered() {
        return result != null || errorCode != null;
    }
}
