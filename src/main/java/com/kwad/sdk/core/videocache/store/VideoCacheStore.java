/*
 * Storage of SourceInfo entries keyed by their URL.
 */
package com.kwad.sdk.core.videocache.store;

import com.kwad.sdk.core.videocache.SourceInfo;

public interface VideoCacheStore {
    void saveEntry(String url, SourceInfo sourceInfo);

    SourceInfo findEntry(String url);
}
