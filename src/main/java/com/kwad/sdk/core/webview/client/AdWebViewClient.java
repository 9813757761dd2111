/*
 * Controls an ad WebView's navigation and page lifecycle from one AdWebViewConfig, which the host
 * supplies through setClientConfig. Page start, finish and error callbacks report events to
 * WebViewReporter under the unique id and forward to the config's page listener. Each navigation
 * goes through shouldOverrideUrlLoading. It blocks the navigation when there is no config or the
 * load-time window has lapsed. Otherwise it asks the host's UrlInterceptor first and then
 * handleUrlScheme. handleUrlScheme lets some schemes load, sends some to another app, and passes
 * the rest to DownloadHelper through installApk. AdWebViewConfig is a mutable settings object
 * whose setters return itself for chaining.
 */
package com.kwad.sdk.core.webview.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.crypto.text.TextDecryptor;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.params.AdLogParams;
import com.kwad.sdk.core.download.helper.DownloadHelper;
import com.kwad.sdk.core.log.KsLogger;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.hybrid.stats.WebViewReporter;

import obfuscation.runtime.strings.codec.decoder.StringDecryptor;

public class AdWebViewClient extends BaseWebViewClient {
    /**
     * Null until setClientConfig is called; callbacks check it, and while it is null every
     * navigation is blocked.
     */
    private AdWebViewConfig clientConfig;

    /**
     * Only a result of 1 from DownloadHelper.handleUrl counts as success, and the result is
     * returned unchanged. Example: 1 gives onSuccess plus a success log; -1 gives onFailed plus a
     * failure log; 0 gives onFailed and no log entry.
     */
    public static int installApk(@NonNull AdWebViewConfig adWebViewConfig, String url) {
        int result = DownloadHelper.handleUrl(adWebViewConfig.getContext(), url);
        if (result == 1) {
            if (adWebViewConfig.getDownloadListener() != null) {
                adWebViewConfig.getDownloadListener().onSuccess();
            }
            AdLogReporter.reportSuccess(adWebViewConfig.getAdTemplate(), "", 2, null);
        } else {
            if (adWebViewConfig.getDownloadListener() != null) {
                adWebViewConfig.getDownloadListener().onFailed();
            }
            if (result == -1) {
                AdLogReporter.reportFailure(adWebViewConfig.getAdTemplate(), "", 2, null);
            }
        }
        return result;
    }

    /**
     * True means the URL was handled here and the WebView must not load it; false lets loading
     * continue.
     */
    private boolean handleUrlScheme(String url) {
        try {
            // These two prefixes are left for the WebView to load normally.
            if (url.startsWith(StringDecryptor.decrypt(new byte[]{}, 59)) || url.startsWith(StringDecryptor.decrypt(new byte[]{}, 221))) {
                return false;
            }
            if (url.startsWith(StringDecryptor.decrypt(new byte[]{}, 104)) || url.startsWith(TextDecryptor.decrypt(new byte[]{}, 190))) {
                // URLs with these two prefixes go to another app through an Intent. True is
                // returned even without a config, so the WebView still skips them.
                Intent intent = new Intent(StringDecryptor.decrypt(new byte[]{}, 146), Uri.parse(url));
                if (this.clientConfig != null) {
                    this.clientConfig.getContext().startActivity(intent);
                }
                return true;
            }
            if (this.clientConfig != null) {
                // With downloads disabled nothing is started: download-looking URLs are swallowed
                // and any other URL loads normally.
                if (!this.clientConfig.isDownloadEnabled()) {
                    return isDownloadUrl(url);
                }
                // With downloads enabled, every remaining URL goes to installApk and is consumed
                // whatever result it returns.
                installApk(this.clientConfig, url);
                return true;
            }
            return false;
        } catch (Exception e) {
            KsLogger.printStackTrace(e);
            return false;
        }
    }

    /**
     * Matches four fixed prefixes; a null or empty url never counts.
     */
    private static boolean isDownloadUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith(TextDecryptor.decrypt(new byte[]{}, 212)) || url.startsWith(TextDecryptor.decrypt(new byte[]{}, 158)) || url.startsWith(StringDecryptor.decrypt(new byte[]{}, 166)) || url.startsWith(TextDecryptor.decrypt(new byte[]{}, 223)));
    }

    /**
     * mUniqueId is inherited and keys every WebViewReporter event this client sends.
     */
    public final void setUniqueId(String uniqueId) {
        this.mUniqueId = uniqueId;
    }

    public final AdWebViewConfig getClientConfig() {
        return this.clientConfig;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        WebViewReporter.reportEvent(this.mUniqueId, StringDecryptor.decrypt(new byte[]{}, 209));
        if (this.clientConfig != null && this.clientConfig.getPageListener() != null) {
            this.clientConfig.getPageListener().onPageFinished();
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        WebViewReporter.reportEvent(this.mUniqueId, TextDecryptor.decrypt(new byte[]{}, 147));
        if (this.clientConfig != null && this.clientConfig.getPageListener() != null) {
            this.clientConfig.getPageListener().onPageStart();
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // This is the older four-argument callback. The error goes to the page listener's
        // HTTP-error method and is then reported with the failing URL.
        super.onReceivedError(webView, errorCode, description, failingUrl);
        KsLogger.d(TextDecryptor.decrypt(new byte[]{}, 132), TextDecryptor.decrypt(new byte[]{}, 184) + errorCode);
        if (this.clientConfig != null && this.clientConfig.getPageListener() != null) {
            this.clientConfig.getPageListener().onReceivedHttpError(errorCode, description, failingUrl);
        }
        WebViewReporter.reportError(failingUrl, description);
    }

    @Override // android.webkit.WebViewClient
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        // didCrash exists from API 26. Returning true tells WebView the app handled the loss, so a
        // crashed renderer does not kill the app process. A renderer the system killed, or an
        // older API level, falls through to super.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && renderProcessGoneDetail != null && renderProcessGoneDetail.didCrash()) {
            return true;
        }
        return super.onRenderProcessGone(webView, renderProcessGoneDetail);
    }

    public final void setClientConfig(AdWebViewConfig adWebViewConfig) {
        // The argument must be non-null. The hybrid-load flag is copied into the base client once,
        // at this call.
        this.clientConfig = adWebViewConfig;
        setNeedHybridLoad(adWebViewConfig.isHybridLoadEnabled());
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        KsLogger.w(TextDecryptor.decrypt(new byte[]{}, 57), StringDecryptor.decrypt(new byte[]{}, 58) + url);
        WebViewReporter.reportEvent(this.mUniqueId, StringDecryptor.decrypt(new byte[]{}, 35));
        // A missing config or a failed load-time check swallows the navigation by returning true.
        if (this.clientConfig != null && this.clientConfig.isLoadTimeValid()) {
            // The host's interceptor decides first; if it claims the URL, scheme handling is
            // skipped.
            if (this.clientConfig.getUrlInterceptor() != null && this.clientConfig.getUrlInterceptor().shouldOverrideUrlLoading(webView, url)) {
                return true;
            }
            // super decides only when handleUrlScheme returns false.
            return handleUrlScheme(url) || super.shouldOverrideUrlLoading(webView, url);
        }
        return true;
    }

    /**
     * Settings shared between the host and the client. Every setter returns this except
     * setLastLoadTime.
     */
    public static final class AdWebViewConfig {
        private AdTemplate mAdTemplate;
        private final Context mContext;
        private boolean preload;
        private KsAdWebView.DownloadListener downloadListener;
        private boolean logEnabled;
        private KsAdWebView.WebViewListener webViewListener;
        private KsAdWebView.PageListener pageListener;
        /**
         * Downloads, the error page and hybrid loading start enabled. hybridLoadEnabled and
         * timeoutMillis have no setter here, so they keep their initial values.
         */
        private boolean downloadEnabled = true;
        private boolean errorPageEnabled = true;
        private boolean hybridLoadEnabled = true;
        private KsAdWebView.UrlInterceptor urlInterceptor;
        private int sceneType;
        private boolean timeoutCheckEnabled = false;
        /**
         * Window length in milliseconds, measured from lastLoadTime; a lastLoadTime of 0 means no
         * load has been recorded.
         */
        private long timeoutMillis = 600;
        private long lastLoadTime = 0;

        public AdWebViewConfig(Context context) {
            this.mContext = context;
        }

        private boolean isTimeoutCheckEnabled() {
            return this.timeoutCheckEnabled;
        }

        public final AdLogParams buildLogParams() {
            // The log flag is 1 when logging is enabled, otherwise 0.
            return new AdLogParams().setSceneType(this.sceneType).setLogFlag(this.logEnabled ? 1 : 0);
        }

        public final AdTemplate getAdTemplate() {
            return this.mAdTemplate;
        }

        public final KsAdWebView.DownloadListener getDownloadListener() {
            return this.downloadListener;
        }

        public final Context getContext() {
            return this.mContext;
        }

        public final KsAdWebView.PageListener getPageListener() {
            return this.pageListener;
        }

        public final KsAdWebView.UrlInterceptor getUrlInterceptor() {
            return this.urlInterceptor;
        }

        public final KsAdWebView.WebViewListener getWebViewListener() {
            return this.webViewListener;
        }

        public final boolean isDownloadEnabled() {
            return this.downloadEnabled;
        }

        public final boolean isErrorPageEnabled() {
            return this.errorPageEnabled;
        }

        public final boolean isHybridLoadEnabled() {
            return this.hybridLoadEnabled;
        }

        public final boolean isLoadTimeValid() {
            if (!isTimeoutCheckEnabled()) {
                return true;
            }
            // Example with timeoutMillis 600 and lastLoadTime 10000: at 10500 the elapsed 500
            // passes; at 10700 the elapsed 700 fails. A lastLoadTime of 0 always fails.
            return this.lastLoadTime > 0 && System.currentTimeMillis() - this.lastLoadTime <= this.timeoutMillis;
        }

        public final boolean isPreload() {
            return this.preload;
        }

        public final AdWebViewConfig setAdTemplate(AdTemplate adTemplate) {
            this.mAdTemplate = adTemplate;
            return this;
        }

        public final AdWebViewConfig setDownloadEnabled(boolean enabled) {
            this.downloadEnabled = enabled;
            return this;
        }

        public final AdWebViewConfig setDownloadListener(KsAdWebView.DownloadListener listener) {
            this.downloadListener = listener;
            return this;
        }

        public final AdWebViewConfig setErrorPageEnabled(boolean enabled) {
            this.errorPageEnabled = enabled;
            return this;
        }

        public final AdWebViewConfig setSceneType(int sceneType) {
            this.sceneType = sceneType;
            return this;
        }

        public final AdWebViewConfig setUrlInterceptor(KsAdWebView.UrlInterceptor interceptor) {
            this.urlInterceptor = interceptor;
            return this;
        }

        public final AdWebViewConfig setWebViewListener(KsAdWebView.WebViewListener listener) {
            this.webViewListener = listener;
            return this;
        }

        /**
         * isLoadTimeValid subtracts this from System.currentTimeMillis, so it expects epoch
         * milliseconds.
         */
        public final void setLastLoadTime(long lastLoadTime) {
            this.lastLoadTime = lastLoadTime;
        }

        public final AdWebViewConfig setPageListener(KsAdWebView.PageListener listener) {
            this.pageListener = listener;
            return this;
        }

        public final AdWebViewConfig enablePreload(boolean enabled) {
            this.preload = enabled;
            return this;
        }

        /**
         * Once enabled, isLoadTimeValid refuses every navigation until setLastLoadTime is given a
         * recent time.
         */
        public final AdWebViewConfig enableTimeoutCheck(boolean enabled) {
            this.timeoutCheckEnabled = enabled;
            return this;
        }

        public final AdWebViewConfig enableLog(boolean enabled) {
            this.logEnabled = enabled;
            return this;
        }
    }
}
