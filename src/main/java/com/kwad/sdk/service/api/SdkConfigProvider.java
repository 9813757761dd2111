/*
 * Reports the app's identity, API version, context and whether a network is connected.
 */
package com.kwad.sdk.service.api;

import android.content.Context;

public interface SdkConfigProvider {
    String getApiVersion();

    int getApiVersionCode();

    Context getContext();

    String getAppName();

    String getAppId();

    boolean isNetworkConnected();
}
