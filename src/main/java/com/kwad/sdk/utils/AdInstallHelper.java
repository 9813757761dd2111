/*
 * Starts an installed app for an ad in one of two ways: through the ad's deep link, limited to a
 * package, or through the package's launcher intent. Both paths end in startActivity and count as
 * success only when it returns 1.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.log.KsLogger;
import com.kwad.sdk.core.response.helper.AdInfoFields;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Opens an ad's installed app; each call is true only when something was started. */
public final class AdInstallHelper {
    private AdInstallHelper() {
    }

    public static boolean tryOpenLink(Context context, String packageName, AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        if (adInfo == null || TextUtils.isEmpty(adInfo.deepLink)) {
            return false;
        }
        // setPackage stops the link from opening in any other app; a null packageName leaves it
        // open to any app.
        return startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(adInfo.deepLink)).setPackage(packageName)) == 1;
    }

    public static boolean tryOpenApp(Context context, AdTemplate adTemplate) {
        String packageName = AdInfoFields.getAppPackage(AdInfoHelper.getAdInfo(adTemplate));
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage is null when the package is missing or has no launcher
        // activity, which gives false.
        return intent != null && startActivity(context, intent) == 1;
    }

    /** Starts the intent in a new task: 1 when an app resolves it and it is started, 0 when none does, -1 when starting fails. */
    public static int startActivity(Context context, Intent intent) {
        // Resolving first turns an unhandled intent into 0 instead of an
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return 0;
        }
        try {
            // The context need not be an Activity, hence NEW_TASK; addFlags changes the caller's
            // intent itself.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return 1;
        } catch (RuntimeException e) {
            KsLogger.printStackTrace(e);
            return -1;
        }
    }
}
