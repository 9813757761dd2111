/*
 * A single callback for when the reward video skips to its end.
 */
package com.kwad.components.ad.reward.listener;

public interface RewardTaskListener {
    void onSkipToEnd();
}
