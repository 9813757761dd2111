/*
 * Each report method names an action, chooses which of the ad, extra data and params it carries,
 * and passes them to write. write builds one line and logs it at info level under the AdLog tag.
 */
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.adlog.params.AdLogParams;
import com.kwad.sdk.core.log.KsLogger;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

/** The ad log: no ad-log server exists, so each record goes to the SDK log. */
public final class AdLogReporter {
    private static final String TAG = "AdLog";

    private AdLogReporter() {
    }

    public static void reportSkip(AdTemplate adTemplate, JSONObject extData) {
        write("skip", adTemplate, extData, null);
    }

    public static void reportAction(AdTemplate adTemplate, int actionType, JSONObject extData) {
        write("action", adTemplate, extData, new AdLogParams().setActionType(actionType));
    }

    public static void reportClickAction(AdTemplate adTemplate, int actionType) {
        write("click", adTemplate, null, new AdLogParams().setActionType(actionType));
    }

    public static void reportDialogShow(AdTemplate adTemplate, JSONObject extData) {
        write("dialogShow", adTemplate, extData, null);
    }

    public static void reportDialogClose(AdTemplate adTemplate, JSONObject extData) {
        write("dialogClose", adTemplate, extData, null);
    }

    public static void reportPlayEvent(AdTemplate adTemplate, JSONObject extData, AdLogParams params) {
        write("event", adTemplate, extData, params);
    }

    public static void reportOpenResult(AdTemplate adTemplate, int result, int sceneType) {
        // The result goes into the action label, so result 1 logs as openResult=1, while sceneType
        // goes into the params.
        write("openResult=" + result, adTemplate, null, new AdLogParams().setSceneType(sceneType));
    }

    public static void reportSuccess(AdTemplate adTemplate, String message, int actionType, JSONObject extData) {
        // The message follows the label, so the message done logs as success done.
        write("success " + message, adTemplate, extData, new AdLogParams().setActionType(actionType));
    }

    public static void reportFailure(AdTemplate adTemplate, String message, int actionType, JSONObject extData) {
        write("failure " + message, adTemplate, extData, new AdLogParams().setActionType(actionType));
    }

    private static void write(String action, AdTemplate adTemplate, JSONObject extData, AdLogParams params) {
        // The whole template is serialized for every record. A null ad or ext logs as ad=null or
        // ext=null, and null params leave an empty tail, so a bare skip logs as skip ad=null
        // ext=null followed by a space.
        KsLogger.i(TAG, action + " ad=" + (adTemplate == null ? null : adTemplate.toJson())
                + " ext=" + extData + " " + (params == null ? "" : params));
    }
}
