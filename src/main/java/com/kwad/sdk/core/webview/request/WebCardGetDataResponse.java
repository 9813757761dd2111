/*
 * Holds a response body as one string; it stays null until a 2xx body is read.
 */
package com.kwad.sdk.core.webview.request;

import com.kwad.sdk.core.response.base.BaseJsonModel;

/** What a card's data request answered with. */
public final class WebCardGetDataResponse extends BaseJsonModel {
    public String data;
}
