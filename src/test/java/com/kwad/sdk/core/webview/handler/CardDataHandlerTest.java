/*
 * Tests CardDataHandler against a local HTTP server, along with parsing of the CardResponse and
 * CardExtra models. The server answers /card with the request method, a space and the body. With
 * no other context, it answers any other path with 404. Requests are JSON holding url, method and
 * params. send and awaitAnswers wait for the callback, which gets either a WebCardGetDataResponse
 * or an error code.
 */
package com.kwad.sdk.core.webview.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.c.t.dxma;
import com.kwad.sdk.core.webview.handler.model.CardExtra;
import com.kwad.sdk.core.webview.handler.model.CardResponse;
import com.kwad.sdk.core.webview.jsbridge.RecordingCallback;
import com.kwad.sdk.core.webview.request.WebCardGetDataResponse;
import com.sun.net.httpserver.HttpServer;

import ooO0OO.oOO0o00O.oO0OOOOo.o0OO0oOO.o0OO0oOO.o0OO0oOO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CardDataHandlerTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when building base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/card", exchange -> {
            // A POST with body a=1 is echoed as "POST a=1", the text the tests compare against.
            byte[] body = (exchange.getRequestMethod() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            // Closing the response stream completes the exchange; sendResponseHeaders has already
            // fixed its length.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private RecordingCallback send(String params) throws InterruptedException {
        RecordingCallback callback = new RecordingCallback();
        new CardDataHandler().handle(params, callback);
        awaitAnswers(callback);
        return callback;
    }

    private static void awaitAnswers(RecordingCallback... callbacks) throws InterruptedException {
        // Polls up to 1000 rounds of 10 ms, about ten seconds, and idles the main looper each
        // round so answers posted there can run. On timeout it returns quietly, and the asserts
        // then fail on missing results.
        for (int i = 0; i < 1000 && !Arrays.stream(callbacks).allMatch(RecordingCallback::answered); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String request(String path, String method) throws Exception {
        return new JSONObject().put("url", base + path).put("method", method).put("params", "a=1").toString();
    }

    @Test
    public void postReachesServerAndBodyComesBack() throws Exception {
        RecordingCallback callback = send(request("/card", "POST"));
        assertEquals("POST a=1", ((WebCardGetDataResponse) callback.result).data);
    }

    @Test
    public void overlappingRequestsEachGetTheirOwnAnswer() throws Exception {
        CardDataHandler handler = new CardDataHandler();
        RecordingCallback first = new RecordingCallback();
        RecordingCallback second = new RecordingCallback();
        handler.handle(request("/card", "POST"), first);
        // Both requests are in flight on one handler at once, and each callback must get its own
        // answer, not the other's.
        handler.handle(request("/missing", "GET"), second);
        awaitAnswers(first, second);
        assertEquals("POST a=1", ((WebCardGetDataResponse) first.result).data);
        assertEquals(Integer.valueOf(404), second.errorCode);
    }

    @Test
    public void failuresComeBackThroughOnError() throws Exception {
        assertEquals(Integer.valueOf(404), send(request("/missing", "GET")).errorCode);
        // Text that is not JSON comes back as error code -1, and a missing path as code 404.
        assertEquals(Integer.valueOf(-1), send("not json").errorCode);
    }

    @Test
    public void cardModelsReadFieldsAndTemplateString() throws Exception {
        String template = "{\"adInfo\":{\"appPackage\":\"com.example.game\"}}";
        // Besides status, cardType and pageUrl, the keys come from dxma.o0OO0oOO and
        // o0OO0oOO.o0OO0oOO. The last of them holds the template string that the response parses
        // into adTemplate.
        JSONObject json = new JSONObject().put("status", 0).put("cardType", 0).put("pageUrl", "page")
                .put(dxma.o0OO0oOO(new byte[]{}, 37), true)
                .put(o0OO0oOO.o0OO0oOO(new byte[]{}, 211), new JSONObject()
                        .put(dxma.o0OO0oOO(new byte[]{}, 85), 0)
                        .put(o0OO0oOO.o0OO0oOO(new byte[]{}, 21), 0)
                        .put(o0OO0oOO.o0OO0oOO(new byte[]{}, 198), true))
                .put(dxma.o0OO0oOO(new byte[]{}, 212), template);
        CardResponse response = new CardResponse();
        response.parseJson(json);
        assertEquals("page", response.pageUrl);
        assertTrue(response.isEnabled);
        assertEquals(-1, response.creativeId);
        assertTrue(response.hasExtra);
        // The template string becomes a full AdTemplate, down to adInfo.appPackage.
        assertEquals("com.example.game", response.adTemplate.adInfo.appPackage);

        CardResponse failed = new CardResponse();
        // put changes json in place, so the second parse sees status 1 and leaves hasExtra false
        // and adTemplate null.
        failed.parseJson(json.put("status", 1));
        assertFalse(failed.hasExtra);
        assertNull(failed.adTemplate);

        CardExtra extra = new CardExtra();
        // CardExtra reads extra directly and parses the same template string into its adTemplate.
        extra.parseJson(new JSONObject().put("extra", "e").put(o0OO0oOO.o0OO0oOO(new byte[]{}, 231), template));
        assertEquals("e", extra.extra);
        assertEquals("com.example.game", extra.adTemplate.adInfo.appPackage);
    }
}
