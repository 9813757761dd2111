/*
 * Base for parts of the page: bind stores the presenter and its ad template and then calls onBind;
 * unbind calls onUnbind.
 */
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.sdk.core.response.model.AdTemplate;

/** A part of the reward page, bound to the page's RewardPresenter. */
public abstract class BasePresenter {
    protected AdTemplate mAdTemplate;
    protected RewardPresenter rewardContext;

    public final void bind(RewardPresenter rewardPresenter) {
        rewardContext = rewardPresenter;
        // Copied at bind time, so a later change to the presenter's mAdTemplate is not seen here.
        mAdTemplate = rewardPresenter.mAdTemplate;
        onBind();
    }

    public final void unbind() {
        onUnbind();
    }

    public void onBind() {
    }

    public void onUnbind() {
    }
}
