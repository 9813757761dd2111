/*
 * Checks the AppInfo that AppInfoHandler hands its callback. The app id and name come from
 * AdSdk.init and the OS and screen values from the test device. The device cid appears only once a
 * DeviceParamComponents is registered.
 */
package com.kwad.sdk.core.webview.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.kwad.sdk.AdSdk;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.components.DeviceParamComponents;
import com.kwad.sdk.core.webview.jsbridge.RecordingCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInfoHandlerTest {

    /**
     * Handles the request with null params and casts whatever result the callback recorded.
     */
    private static AppInfoHandler.AppInfo ask() {
        RecordingCallback callback = new RecordingCallback();
        new AppInfoHandler().handle(null, callback);
        return (AppInfoHandler.AppInfo) callback.result;
    }

    @Test
    public void answersTheStartsAppAndTheDevice() {
        AdSdk.init(RuntimeEnvironment.getApplication(), "app-42", "Demo");
        AppInfoHandler.AppInfo info = ask();
        assertEquals("app-42", info.appId);
        assertEquals("Demo", info.appName);
        assertEquals(35, info.osApiLevel);
        assertEquals(320, info.screenWidth);
        assertEquals(470, info.screenHeight);
        assertNull(info.deviceCid);

        // Registered after the first ask, the component is read on the next handle call.
        ComponentsManager.register(DeviceParamComponents.class, () -> "cid-7");
        assertEquals("cid-7", ask().deviceCid);
    }
}
