/*
 * Tests how AdWebViewClient handles link loads and page events under its AdWebViewConfig. setUp
 * wires listeners that append to events. installViewer makes the Robolectric package manager
 * resolve a VIEW intent for one URL, so the client's system download can succeed for that URL and
 * fail for others. shouldOverrideUrlLoading is called with a null WebView, so these paths need no
 * real view.
 */
package com.kwad.sdk.core.webview.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.kwad.sdk.core.webview.KsAdWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdWebViewClientTest {
    private static final String APK = "https://cdn.example.com/game.apk";

    private final List<String> events = new ArrayList<>();
    private Application app;
    private AdWebViewClient client;
    private AdWebViewClient.AdWebViewConfig config;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        config = new AdWebViewClient.AdWebViewConfig(app)
                .setDownloadListener(new KsAdWebView.DownloadListener() {
                    @Override
                    public void onSuccess() {
                        events.add("download ok");
                    }

                    @Override
                    public void onFailed() {
                        events.add("download failed");
                    }
                })
                .setPageListener(new KsAdWebView.PageListener() {
                    @Override
                    public void onPageStart() {
                        events.add("start");
                    }

                    @Override
                    public void onPageFinished() {
                        events.add("finished");
                    }

                    @Override
                    public void onReceivedHttpError(int errorCode, String description, String failingUrl) {
                        events.add("error " + errorCode);
                    }
                });
        client = new AdWebViewClient();
        client.setClientConfig(config);
    }

    private void installViewer(String url) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.browser";
        info.activityInfo.name = "com.example.browser.Main";
        // Only this exact VIEW intent with the URL as its data resolves; other URLs find no
        // activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
    }

    @Test
    public void interceptorAnswersFirst() {
        installViewer(APK);
        // The interceptor answers true first, so the client starts nothing and reports no
        // download.
        config.setUrlInterceptor((webView, url) -> true);
        assertTrue(client.shouldOverrideUrlLoading(null, APK));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(events.isEmpty());
    }

    @Test
    public void enabledDownloadsGoToTheSystem() {
        installViewer(APK);
        // With downloads enabled and a viewer present, the URL goes to the system as a VIEW intent
        // and the load is consumed.
        assertTrue(client.shouldOverrideUrlLoading(null, APK));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(APK, started.getDataString());
        // other.apk has no viewer, so the load is still consumed but the listener hears "download
        // failed".
        assertTrue(client.shouldOverrideUrlLoading(null, "https://cdn.example.com/other.apk"));
        assertEquals(List.of("download ok", "download failed"), events);
    }

    @Test
    public void disabledDownloadsAreLeftToTheWebView() {
        installViewer(APK);
        config.setDownloadEnabled(false);
        // false leaves the WebView to load the link itself.
        assertFalse(client.shouldOverrideUrlLoading(null, APK));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void staleLoadBlocksEveryLink() {
        installViewer(APK);
        // While the timeout check is on, the link is consumed and no activity starts.
        config.enableTimeoutCheck(true);
        assertTrue(client.shouldOverrideUrlLoading(null, APK));
        assertNull(shadowOf(app).getNextStartedActivity());
        config.enableTimeoutCheck(false);
        config.setDownloadEnabled(false);
        // With the check off and downloads off, the link falls back to the WebView.
        assertFalse(client.shouldOverrideUrlLoading(null, APK));
    }

    @Test
    public void pageEventsReachThePageListener() {
        client.onPageStarted(null, APK, null);
        client.onPageFinished(null, APK);
        // onReceivedError reaches the page listener's onReceivedHttpError with the same code.
        client.onReceivedError(null, -2, "offline", APK);
        assertEquals(List.of("start", "finished", "error -2"), events);
    }

    @Test
    public void logFlagFollowsEnableLog() {
        // enableLog returns the config, so buildLogParams can be chained; logFlag is 1 only when
        // logging is on.
        assertEquals(0, config.enableLog(false).buildLogParams().logFlag);
        assertEquals(1, config.enableLog(true).buildLogParams().logFlag);
    }
}
