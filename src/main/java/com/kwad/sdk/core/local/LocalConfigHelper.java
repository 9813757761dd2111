/*
 * Opens the SDK's private settings file through a given Context or through the one stored by
 * AdSdk.init, and reads or writes a few values in it.
 */
package com.kwad.sdk.core.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.SdkConfigProvider;

/** The SDK's local settings, all in one SharedPreferences file. */
public final class LocalConfigHelper {
    public static final String PREFS_NAME = "ad_sdk_settings";
    public static final String KEY_SCENE_ENABLED = "scene_enabled";

    private LocalConfigHelper() {
    }

    public static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE keeps the file to this app; both overloads open the same name, so they
        // share data.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The settings file through the Context given at the SDK's start. */
    public static SharedPreferences getPreferences() {
        return getPreferences(ServiceProvider.get(SdkConfigProvider.class).getContext());
    }

    public static boolean isSceneEnabled() {
        return getPreferences().getBoolean(KEY_SCENE_ENABLED, true);
    }

    public static void saveSceneInfo(String key, String value) {
        // apply writes asynchronously, so the call returns before the value reaches disk.
        getPreferences().edit().putString(key, value).apply();
    }
}
