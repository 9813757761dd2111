/*
 * Sends a download link to the system as a VIEW intent and records each link an app accepted, so
 * getDownloadStatus can report it later. The record is kept in memory only and is lost when the
 * process ends.
 */
package com.kwad.sdk.core.download.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kwad.sdk.core.log.KsLogger;
import com.kwad.sdk.utils.AdInstallHelper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Hands download links to the system and remembers which were handed on. */
public final class DownloadHelper {
    private static final Set<String> HANDED_ON = ConcurrentHashMap.newKeySet();

    private DownloadHelper() {
    }

    /** 1 when an app takes the link, 0 when none resolves it, -1 when it cannot be parsed or started. */
    public static int handleUrl(Context context, String url) {
        int result;
        try {
            result = AdInstallHelper.startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (RuntimeException e) {
            KsLogger.printStackTrace(e);
            return -1;
        }
        if (result == 1) {
            HANDED_ON.add(url);
        }
        return result;
    }

    /** 1 when the link was handed on, 0 otherwise. */
    public static int getDownloadStatus(Context context, String url) {
        // The null check comes first because a ConcurrentHashMap key set throws on contains(null).
        return url != null && HANDED_ON.contains(url) ? 1 : 0;
    }
}
