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
    private AdWebViewConfig clientConfig;

    public static int installApk(@NonNull AdWebViewConfig adWebViewConfig, String str) {
        int result = DownloadHelper.handleUrl(adWebViewConfig.getContext(), str);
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

    private boolean handleUrlScheme(String str) {
        try {
            if (str.startsWith(StringDecryptor.decrypt(new byte[]{}, 59)) || str.startsWith(StringDecryptor.decrypt(new byte[]{}, 221))) {
                return false;
            }
            if (str.startsWith(StringDecryptor.decrypt(new byte[]{}, 104)) || str.startsWith(TextDecryptor.decrypt(new byte[]{}, 190))) {
                Intent intent = new Intent(StringDecryptor.decrypt(new byte[]{}, 146), Uri.parse(str));
                if (this.clientConfig != null) {
                    this.clientConfig.getContext().startActivity(intent);
                }
                return true;
            }
            if (this.clientConfig != null) {
                if (!this.clientConfig.isDownloadEnabled()) {
                    return isDownloadUrl(str);
                }
                installApk(this.clientConfig, str);
                return true;
            }
            return false;
        } catch (Exception e) {
            KsLogger.printStackTrace(e);
            return false;
        }
    }

    private static boolean isDownloadUrl(String str) {
        return !TextUtils.isEmpty(str) && (str.startsWith(TextDecryptor.decrypt(new byte[]{}, 212)) || str.startsWith(TextDecryptor.decrypt(new byte[]{}, 158)) || str.startsWith(StringDecryptor.decrypt(new byte[]{}, 166)) || str.startsWith(TextDecryptor.decrypt(new byte[]{}, 223)));
    }

    public final void setUniqueId(String str) {
        this.mUniqueId = str;
    }

    public final AdWebViewConfig getClientConfig() {
        return this.clientConfig;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        WebViewReporter.reportEvent(this.mUniqueId, StringDecryptor.decrypt(new byte[]{}, 209));
        if (this.clientConfig != null && this.clientConfig.getPageListener() != null) {
            this.clientConfig.getPageListener().onPageFinished();
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        WebViewReporter.reportEvent(this.mUniqueId, TextDecryptor.decrypt(new byte[]{}, 147));
        if (this.clientConfig != null && this.clientConfig.getPageListener() != null) {
            this.clientConfig.getPageListener().onPageStart();
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
        KsLogger.d(TextDecryptor.decrypt(new byte[]{}, 132), TextDecryptor.decrypt(new byte[]{}, 184) + i);
        if (this.clientConfig != null && this.clientConfig.getPageListener() != null) {
            this.clientConfig.getPageListener().onReceivedHttpError(i, str, str2);
        }
        WebViewReporter.reportError(str2, str);
    }

    @Override // android.webkit.WebViewClient
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        boolean z = false;
        if (Build.VERSION.SDK_INT >= 26 && renderProcessGoneDetail != null && renderProcessGoneDetail.didCrash()) {
            z = true;
        }
        if (z) {
            return true;
        }
        return super.onRenderProcessGone(webView, renderProcessGoneDetail);
    }

    public final void setClientConfig(AdWebViewConfig adWebViewConfig) {
        this.clientConfig = adWebViewConfig;
        setNeedHybridLoad(adWebViewConfig.isHybridLoadEnabled());
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        KsLogger.w(TextDecryptor.decrypt(new byte[]{}, 57), StringDecryptor.decrypt(new byte[]{}, 58) + str);
        WebViewReporter.reportEvent(this.mUniqueId, StringDecryptor.decrypt(new byte[]{}, 35));
        if (this.clientConfig != null && this.clientConfig.isLoadTimeValid()) {
            if (this.clientConfig.getUrlInterceptor() != null && this.clientConfig.getUrlInterceptor().shouldOverrideUrlLoading(webView, str)) {
                return true;
            }
            return handleUrlScheme(str) || super.shouldOverrideUrlLoading(webView, str);
        }
        return true;
    }

    public static final class AdWebViewConfig {
        private AdTemplate mAdTemplate;
        private final Context mContext;
        private boolean preload;
        private KsAdWebView.DownloadListener downloadListener;
        private boolean logEnabled;
        private KsAdWebView.WebViewListener webViewListener;
        private KsAdWebView.PageListener pageListener;
        private boolean downloadEnabled = true;
        private boolean errorPageEnabled = true;
        private boolean hybridLoadEnabled = true;
        private KsAdWebView.UrlInterceptor urlInterceptor;
        private int sceneType;
        private boolean timeoutCheckEnabled = false;
        private long timeoutMillis = 600;
        private long lastLoadTime = 0;

        public AdWebViewConfig(Context context) {
            this.mContext = context;
        }

        private boolean isTimeoutCheckEnabled() {
            return this.timeoutCheckEnabled;
        }

        public final AdLogParams buildLogParams() {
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
            long currentTimeMillis = System.currentTimeMillis();
            long j = this.lastLoadTime;
            return j > 0 && currentTimeMillis - j <= this.timeoutMillis;
        }

        public final boolean isPreload() {
            return this.preload;
        }

        public final AdWebViewConfig setAdTemplate(AdTemplate adTemplate) {
            this.mAdTemplate = adTemplate;
            return this;
        }

        public final AdWebViewConfig setDownloadEnabled(boolean z) {
            this.downloadEnabled = z;
            return this;
        }

        public final AdWebViewConfig setDownloadListener(KsAdWebView.DownloadListener listener) {
            this.downloadListener = listener;
            return this;
        }

        public final AdWebViewConfig setErrorPageEnabled(boolean z) {
            this.errorPageEnabled = z;
            return this;
        }

        public final AdWebViewConfig setSceneType(int i) {
            this.sceneType = i;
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

        public final void setLastLoadTime(long j) {
            this.lastLoadTime = j;
        }

        public final AdWebViewConfig setPageListener(KsAdWebView.PageListener listener) {
            this.pageListener = listener;
            return this;
        }

        public final AdWebViewConfig enablePreload(boolean z) {
            this.preload = z;
            return this;
        }

        public final AdWebViewConfig enableTimeoutCheck(boolean z) {
            this.timeoutCheckEnabled = z;
            return this;
        }

        public final AdWebViewConfig enableLog(boolean z) {
            this.logEnabled = z;
            return this;
        }
    }
}
