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
        return start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(adInfo.deepLink)).setPackage(packageName));
    }

    public static boolean tryOpenApp(Context context, AdTemplate adTemplate) {
        String packageName = AdInfoFields.getAppPackage(AdInfoHelper.getAdInfo(adTemplate));
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        return intent != null && start(context, intent);
    }

    private static boolean start(Context context, Intent intent) {
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (RuntimeException e) {
            KsLogger.printStackTrace(e);
            return false;
        }
    }
}
