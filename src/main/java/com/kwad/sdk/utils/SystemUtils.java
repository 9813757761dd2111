/*
 * Reads OS, device, locale and screen facts from Build, the default Locale and the context's
 * display metrics. Each value is read at call time.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public final class SystemUtils {
    private SystemUtils() {
    }

    public static String getOsType() {
        return "Android";
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getOsApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getLocale() {
        // toString joins language and country, for example "en_US", where getLanguage gives only
        // "en".
        return Locale.getDefault().toString();
    }

    public static int getScreenWidth(Context context) {
        // Display metrics follow the current orientation, so width and height swap when the device
        // rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
