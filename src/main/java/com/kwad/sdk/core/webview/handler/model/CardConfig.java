package com.kwad.sdk.core.webview.handler.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

/** A card's config; nothing reads one yet. */
public final class CardConfig extends BaseJsonModel {
}
