/*
 * The calls the host app receives: reward verified, skip with the played time, and close.
 */
package com.kwad.components.ad.reward.listener;

/** The host app's reward listener. */
public interface RewardListener {
    void onRewardVerify();

    void onVideoSkipToEnd(long playedDuration);

    void notifyClose(boolean closed);
}
