/*
 * Reports the active network's connectivity type, or NETWORK_NONE when there is no manager, no
 * active network, or a network that is not connected.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    public static final int NETWORK_NONE = -1;

    private NetworkUtils() {
    }

    /** The connected active network's ConnectivityManager type, {@link #NETWORK_NONE} when there is none. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // For a connected network, getType gives a ConnectivityManager type such as TYPE_WIFI or
        // TYPE_MOBILE.
        return info != null && info.isConnected() ? info.getType() : NETWORK_NONE;
    }
}
