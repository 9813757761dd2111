/*
 * Returns device identifiers from the platform: the Android ID from the secure settings provider,
 * and the model code and brand from Build. The device id and OAID calls always return an empty
 * string.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** Device ids the platform gives an app without special permission. */
public final class DeviceIdUtils {
    private DeviceIdUtils() {
    }

    /** The hardware ids need privileged permission, so there is none to give. */
    public static String getDeviceId() {
        return "";
    }

    public static String getAndroidId(Context context) {
        // Settings.Secure.getString can return null when the setting is absent.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** No OAID provider exists on the device. */
    public static String getOaid() {
        return "";
    }

    public static String getDeviceModelCode(Context context) {
        return Build.DEVICE;
    }

    public static String getDeviceBrand(Context context) {
        return Build.BRAND;
    }
}
