/*
 * Decides whether a skip must wait, using the presenter's dialog flag.
 */
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardPresenter;

public final class RewardSkipHelper {
    private RewardSkipHelper() {
    }

    /** The skip waits while a dialog is showing. */
    public static boolean needDelaySkip(RewardPresenter presenter) {
        // Mirrors the flag set through setDialogShowing.
        return presenter.isDialogShown();
    }
}
