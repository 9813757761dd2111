/*
 * Holds the listener interfaces an ad page passes to its WebView client: download result, page
 * lifecycle with HTTP errors, URL interception, and an empty listener type.
 */
package com.kwad.sdk.core.webview;

import android.webkit.WebView;

/** The listener types an ad page hands to its WebView client. */
public final class KsAdWebView {
    private KsAdWebView() {
    }

    public interface DownloadListener {
        void onSuccess();

        void onFailed();
    }

    public interface PageListener {
        void onPageStart();

        void onPageFinished();

        void onReceivedHttpError(int errorCode, String description, String failingUrl);
    }

    public interface UrlInterceptor {
        boolean shouldOverrideUrlLoading(WebView webView, String url);
    }

    public interface WebViewListener {
    }
}
