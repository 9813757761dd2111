/*
 * A component that returns the device value named by getDeviceCid.
 */
package com.kwad.sdk.components;

public interface DeviceParamComponents {
    String getDeviceCid();
}
