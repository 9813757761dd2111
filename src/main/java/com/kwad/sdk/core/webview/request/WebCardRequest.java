/*
 * Each request runs on a new thread that opens an HttpURLConnection, sends either a POST body or a
 * GET, and reads the body when the status is 2xx. The outcome is posted to the UI thread: a status
 * and message, or -1 with the exception message. There the listener gets onSuccess for 2xx and
 * onError otherwise.
 */
package com.kwad.sdk.core.webview.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.KsLogger;
import com.kwad.sdk.core.webview.handler.CardDataHandler;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.UiTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Sends a card's data request off the main thread and answers on the main thread. */
public final class WebCardRequest {

    public interface ResponseListener {
        void onSuccess(@NonNull WebCardGetDataResponse response);

        void onError(int code, String msg);
    }

    public void request(CardDataHandler.CardRequest cardRequest, ResponseListener listener) {
        new Thread(() -> {
            WebCardGetDataResponse response = new WebCardGetDataResponse();
            int code;
            String message;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(cardRequest.url).openConnection();
                // The comparison is case-insensitive; any other method, including null, is sent as
                // GET.
                boolean post = "POST".equalsIgnoreCase(cardRequest.method);
                connection.setRequestMethod(post ? "POST" : "GET");
                if (post && cardRequest.params != null) {
                    // Output must be enabled before getOutputStream; the body is the params string
                    // in UTF-8.
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(cardRequest.params.getBytes(StandardCharsets.UTF_8));
                    }
                }
                code = connection.getResponseCode();
                message = connection.getResponseMessage();
                // Integer division groups statuses by hundreds: 204 gives 2 and the body is read,
                // while 304 gives 3 and data stays null.
                if (code / 100 == 2) {
                    try (InputStream in = connection.getInputStream()) {
                        response.data = readAll(in);
                    }
                }
                connection.disconnect();
            } catch (IOException | RuntimeException e) {
                KsLogger.printStackTrace(e);
                // Any IO or runtime failure becomes status -1, which fails the 2xx test below; a
                // null exception message is sent as the text null.
                code = -1;
                message = String.valueOf(e.getMessage());
            }
            // Copied into finals because code and message are assigned on two paths, and the
            // anonymous UiTask can only capture effectively final locals.
            final int status = code;
            final String msg = message;
            ThreadUtils.runOnUiThread(new UiTask() {
                @Override
                public void doTask() {
                    if (status / 100 == 2) {
                        listener.onSuccess(response);
                    } else {
                        listener.onError(status, msg);
                    }
                }
            });
        }).start();
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads 4096-byte chunks until the end of the stream; an empty body gives an empty string.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
