/*
 * Reports the page's close to its reward listener, always passing true.
 */
package com.kwad.components.ad.reward;

public final class RewardCloser {
    private RewardCloser() {
    }

    public static void notifyClosed(RewardPresenter presenter) {
        presenter.rewardListener.notifyClose(true);
    }
}
