/*
 * Immutable record of a video source's URL, length and MIME type.
 */
package com.kwad.sdk.core.videocache;

/** What the cache knows of one video source. */
public class SourceInfo {
    public final String url;
    public final long length;
    public final String mime;

    public SourceInfo(String url, long length, String mime) {
        this.url = url;
        this.length = length;
        this.mime = mime;
    }
}
