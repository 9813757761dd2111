/*
 * WebViewClient base that stores a unique id for subclasses and a hybrid-load flag set through its
 * setter.
 */
package com.kwad.sdk.core.webview.client;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
    protected String mUniqueId;
    private boolean needHybridLoad;

    public void setNeedHybridLoad(boolean needHybridLoad) {
        this.needHybridLoad = needHybridLoad;
    }
}
