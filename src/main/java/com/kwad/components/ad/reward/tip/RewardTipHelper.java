/*
 * Shows a tip as a short toast through the SDK's Context, logs it, and optionally runs a follow-up
 * through the UI thread helper.
 */
package com.kwad.components.ad.reward.tip;

import android.widget.Toast;

import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.params.AdLogParams;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.SdkConfigProvider;
import com.kwad.sdk.utils.ThreadUtils;

public final class RewardTipHelper {
    private RewardTipHelper() {
    }

    /** Shows a tip, logs it with the given params and runs {@code afterShow}, when given, after it shows. */
    public static void show(AdTemplate adTemplate, String title, String text, AdLogParams logParams, Runnable afterShow) {
        // Title and text are joined by a newline, so title A and text B show as two lines;
        // AdSdk.init must have run so the Context is available.
        Toast.makeText(ServiceProvider.get(SdkConfigProvider.class).getContext(), title + "\n" + text, Toast.LENGTH_SHORT).show();
        AdLogReporter.reportPlayEvent(adTemplate, null, logParams);
        if (afterShow != null) {
            ThreadUtils.runOnUiThreadDelay(afterShow, 0L);
        }
    }
}
