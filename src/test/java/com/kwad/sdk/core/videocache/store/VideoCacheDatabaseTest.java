/*
 * Checks that VideoCacheDatabase rejects bad arguments. saveEntry throws NullPointerException for
 * a null url or a null info, and findEntry throws IllegalArgumentException for an empty url.
 */
package com.kwad.sdk.core.videocache.store;

import static org.junit.Assert.assertThrows;

import com.kwad.sdk.core.videocache.SourceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoCacheDatabaseTest {

    @Test
    public void checksRefuseMissingUrlOrInfoBeforeTheDatabase() {
        VideoCacheDatabase store = new VideoCacheDatabase(RuntimeEnvironment.getApplication());
        // The info itself is valid, so each failure comes from the one argument left out.
        SourceInfo info = new SourceInfo("https://cdn.example.com/v.mp4", 1024, "video/mp4");
        assertThrows(NullPointerException.class, () -> store.saveEntry(null, info));
        assertThrows(NullPointerException.class, () -> store.saveEntry(info.url, null));
        assertThrows(IllegalArgumentException.class, () -> store.findEntry(""));
    }
}
