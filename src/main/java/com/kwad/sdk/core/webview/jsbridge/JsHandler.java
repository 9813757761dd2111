/*
 * Each handler is identified by getKey, answers through the callback it is given, and is told of
 * teardown through onDestroy.
 */
package com.kwad.sdk.core.webview.jsbridge;

import androidx.annotation.NonNull;

/** A handler of one JS bridge call; the bridge that calls it hands the callback in. */
public interface JsHandler {
    void handle(String paramsJson, @NonNull JsCallback callback);

    @NonNull
    String getKey();

    void onDestroy();
}
