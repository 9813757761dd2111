/*
 * Checks that the JS bridge payload classes survive a trip through JSONObject, and that
 * EmptyHandler answers with an error. Every JSON key comes from a static call with an empty byte
 * array and an int, so each assertion holds only if those calls give the keys the payload classes
 * use.
 */
package com.kwad.sdk.core.webview.jsbridge;

import static org.junit.Assert.assertEquals;

import com.c.t.dxma;

import ooO0OO.oOO0o00O.oO0OOOOo.o0OO0oOO.o0OO0oOO.o0OO0oOO;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsBridgePayloadsTest {

    @Test
    public void resultWrapsPayloadAndErrorCarriesCodeAndMessage() throws Exception {
        // The outer JSON should hold 1 under one key, plus a nested object carrying the error's
        // code 7 and message "bad".
        JSONObject json = new ResultPayload(new ErrorPayload(7, "bad")).toJson();
        assertEquals(1, json.getInt(dxma.o0OO0oOO(new byte[]{}, 16)));
        JSONObject error = json.getJSONObject(o0OO0oOO.o0OO0oOO(new byte[]{}, 162));
        assertEquals(7, error.getInt(o0OO0oOO.o0OO0oOO(new byte[]{}, 51)));
        assertEquals("bad", error.getString(dxma.o0OO0oOO(new byte[]{}, 161)));
    }

    @Test
    public void dataPayloadReadsAndWritesItsFields() throws Exception {
        DataPayload payload = new DataPayload();
        // parseJson reads three string fields, and toJson must write the same three values back
        // out.
        payload.parseJson(new JSONObject()
                .put(o0OO0oOO.o0OO0oOO(new byte[]{}, 160), "s1")
                .put(o0OO0oOO.o0OO0oOO(new byte[]{}, 116), "d1")
                .put(o0OO0oOO.o0OO0oOO(new byte[]{}, 143), "x1"));
        JSONObject json = payload.toJson();
        assertEquals("s1", json.getString(o0OO0oOO.o0OO0oOO(new byte[]{}, 96)));
        assertEquals("d1", json.getString(o0OO0oOO.o0OO0oOO(new byte[]{}, 176)));
        assertEquals("x1", json.getString(o0OO0oOO.o0OO0oOO(new byte[]{}, 158)));
    }

    @Test
    public void emptyHandlerAnswersMinusOne() {
        RecordingCallback callback = new RecordingCallback();
        new EmptyHandler().handle("{}", callback);
        // errorCode stays null unless onError ran, so a handler that answers with onSuccess, or
        // not at all, fails this assertion rather than throwing on unboxing.
        assertEquals(Integer.valueOf(-1), callback.errorCode);
    }
}
