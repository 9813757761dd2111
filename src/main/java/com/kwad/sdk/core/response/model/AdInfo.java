/*
 * Ad data that BaseJsonModel fills from JSON, each public field from the key of the same name;
 * absent keys leave the fields at their Java defaults.
 */
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AdInfo extends BaseJsonModel {
    public String appPackage;
    public String downloadUrl;
    public String deepLink;
    public String playableUrl;
    public boolean playableEnabled;
    /** Reward time, video and max durations in ms. */
    public long rewardTime;
    public long videoDuration;
    public long maxDuration;
    public boolean retainEnabled;
    public int retainStyle;
    public boolean guideDisabled;
    public boolean guideExcluded;
    public boolean closeDirectly;
    public boolean skipCloseDirectly;
}
