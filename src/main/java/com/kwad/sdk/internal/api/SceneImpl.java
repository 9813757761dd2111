package com.kwad.sdk.internal.api;

/** The scene an ad was requested for. */
public class SceneImpl {
}
