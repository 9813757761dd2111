/*
 * Mutable record of one ad-log entry; each setter returns this so calls chain, and fields that are
 * never set stay 0.
 */
package com.kwad.sdk.core.adlog.params;

/** The fields of one ad-log record. */
public final class AdLogParams {
    /**
     * The fields are public, so callers may also set them without the setters.
     */
    public int actionType;
    public int totalDuration;
    public int playDuration;
    public int elementType;
    public int sceneType;
    public int logFlag;

    public AdLogParams setActionType(int actionType) {
        this.actionType = actionType;
        return this;
    }

    public AdLogParams setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
        return this;
    }

    public AdLogParams setPlayDuration(int playDuration) {
        this.playDuration = playDuration;
        return this;
    }

    public AdLogParams setElementType(int elementType) {
        this.elementType = elementType;
        return this;
    }

    public AdLogParams setSceneType(int sceneType) {
        this.sceneType = sceneType;
        return this;
    }

    public AdLogParams setLogFlag(int logFlag) {
        this.logFlag = logFlag;
        return this;
    }

    @Override
    public String toString() {
        // AdLogReporter.write appends this text; new
        // AdLogParams().setActionType(156).setElementType(2) prints actionType=156 totalDuration=0
        // playDuration=0 elementType=2 sceneType=0 logFlag=0.
        return "actionType=" + actionType + " totalDuration=" + totalDuration + " playDuration=" + playDuration
                + " elementType=" + elementType + " sceneType=" + sceneType + " logFlag=" + logFlag;
    }
}
