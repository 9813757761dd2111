/*
 * Builds the text view used as the retain end card and defines the callbacks its dialog fires.
 * createEndCardView reads the style from the presenter's ad template. RewardPresenter.showEndCard
 * then puts the view in a dialog and routes the dialog's buttons and the view's own tap to an
 * EndCardListener.
 */
package com.kwad.components.ad.reward;

import android.content.Context;
import android.widget.TextView;

import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;

/** The retain end card: a view with the reason to stay, shown in a dialog by RewardPresenter. */
public final class EndCardHelper {
    private EndCardHelper() {
    }

    /** The end card's callbacks; each does nothing until overridden. */
    public static class EndCardListener {
        public void onDialogShow() {
        }

        /**
         * In showEndCard, true comes from the negative button and false from a cancel.
         */
        public void onDialogClose(boolean isClick) {
        }

        public void onContinueClick() {
        }

        public void onDownloadClick() {
        }

        public void onDialogDismiss() {
        }

        public void onItemClick(int clickType, int subType) {
        }
    }

    public static final class EndCardView extends TextView {
        private final int style;

        EndCardView(Context context, String reason, int style) {
            super(context);
            this.style = style;
            setText(reason);
        }

        public int getStyle() {
            return style;
        }
    }

    public static EndCardView createEndCardView(RewardPresenter presenter, String reason) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(presenter.mAdTemplate);
        // With no ad info the style is 0; otherwise it is the ad's retainStyle.
        return new EndCardView(presenter.mContext, reason, adInfo == null ? 0 : adInfo.retainStyle);
    }
}
