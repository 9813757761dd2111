/*
 * Formats WebView events and errors as single lines and logs them at info level under this class's
 * own tag.
 */
package com.kwad.sdk.core.webview.hybrid.stats;

import com.kwad.sdk.core.log.KsLogger;

/** WebView stats: no stats server exists, so each record goes to the SDK log. */
public final class WebViewReporter {
    private static final String TAG = "WebViewReporter";

    private WebViewReporter() {
    }

    public static void reportEvent(String uniqueId, String event) {
        KsLogger.i(TAG, "event=" + event + " uniqueId=" + uniqueId);
    }

    public static void reportError(String url, String description) {
        KsLogger.i(TAG, "error=" + description + " url=" + url);
    }
}
