/*
 * Registers the SDK's configuration with ServiceProvider, so other parts such as LocalConfigHelper
 * and RewardTipHelper can reach the Context and the app identity. init must run before those parts
 * are used.
 */
package com.kwad.sdk;

import android.content.Context;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.SdkConfigProvider;
import com.kwad.sdk.utils.NetworkUtils;

import ooO0OO.oOO0o00O.oO0OOOOo.o0OO0oOO.o0OO0oOO.o0OO0oOO;

/** The SDK's start: the host app calls {@link #init} once at launch. */
public final class AdSdk {
    private AdSdk() {
    }

    public static void init(Context context, String appId, String appName) {
        // Stores the application Context rather than the one passed in, so an Activity given here
        // is not held.
        ServiceProvider.put(SdkConfigProvider.class, new Config(context.getApplicationContext(), appId, appName));
    }

    /**
     * Values fixed at init and served through SdkConfigProvider.
     */
    private static final class Config implements SdkConfigProvider {
        private final Context context;
        private final String appId;
        private final String appName;

        Config(Context context, String appId, String appName) {
            this.context = context;
            this.appId = appId;
            this.appName = appName;
        }

        @Override
        public String getApiVersion() {
            // the SDK's own version, as AppInfo gives it
            return o0OO0oOO.o0OO0oOO(new byte[]{}, 38);
        }

        @Override
        public int getApiVersionCode() {
            // The underscores only group digits; the value is 30307200.
            return 3_03_07200;
        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public String getAppName() {
            return appName;
        }

        @Override
        public String getAppId() {
            return appId;
        }

        @Override
        public boolean isNetworkConnected() {
            // Any network type other than NETWORK_NONE counts as connected.
            return NetworkUtils.getNetworkType(context) != NetworkUtils.NETWORK_NONE;
        }
    }
}
