/*
 * Holds the shared state of one reward video page in public fields, which bound presenters and
 * helpers such as RewardSkipHelper and RewardCloser read and change. It also performs conversion
 * clicks, logging each one before it opens the app or hands the download link on. It shows the end
 * card in a dialog whose buttons, cancel, dismiss and card taps all go to an EndCardListener.
 */
package com.kwad.components.ad.reward;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.kwad.components.ad.reward.listener.RewardListener;
import com.kwad.components.ad.reward.listener.RewardTaskListener;
import com.kwad.components.core.scene.SceneRegistry;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.params.AdLogParams;
import com.kwad.sdk.core.download.helper.DownloadHelper;
import com.kwad.sdk.core.response.helper.AdInfoFields;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.function.Consumer;
import com.kwad.sdk.utils.AdInstallHelper;

import org.json.JSONObject;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The state of one reward video page, filled by the page that creates it. */
public class RewardPresenter {
    /** The end card's click codes: its download button and its own view. */
    public static final int CLICK_TYPE_END_CARD = 156;
    private static final int SUB_TYPE_END_CARD_VIEW = 2;

    public AdTemplate mAdTemplate;
    public Activity mContext;
    public JSONObject mReportExtData;
    public boolean closeEnabled;
    public boolean isRewarded;
    public boolean isTaskCompleted;
    public boolean isSkippedToEnd;
    public boolean playFinished;
    /** Played and total durations in ms. */
    public long playedDuration;
    public long totalDuration;
    /**
     * Copy-on-write, so forEachListener walks a snapshot and a listener may remove itself while
     * the loop runs.
     */
    public final List<RewardTaskListener> taskListeners = new CopyOnWriteArrayList<>();
    public RewardVideoPlayer videoPlayer;
    public RewardListener rewardListener;
    private final List<SceneRegistry.SceneCallback> sceneCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Read by RewardSkipHelper.needDelaySkip; showEndCard does not set it.
     */
    private boolean dialogShowing;
    private int rewardType;

    public List<SceneRegistry.SceneCallback> getSceneCallbacks() {
        return sceneCallbacks;
    }

    public boolean isDialogShown() {
        return dialogShowing;
    }

    public void setDialogShowing(boolean showing) {
        dialogShowing = showing;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public void prepareSkip() {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    public void release() {
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    /**
     * Finishes the page's Activity, so mContext must be set before this is called.
     */
    public void closeAd() {
        mContext.finish();
    }

    /** The video counts as played out, so a second skip goes to the end page. */
    public void notifySkipped() {
        playFinished = true;
    }

    /** Logs the click and converts: opens the installed app, else hands the download link on. */
    public void performConvert(int convertType, Context context, int clickType, int subType) {
        // The click is logged before any conversion, with clickType as the action type and subType
        // as the element type; an end card tap passed on as 156 and 2 logs actionType=156
        // elementType=2.
        AdLogReporter.reportPlayEvent(mAdTemplate, mReportExtData,
                new AdLogParams().setActionType(clickType).setElementType(subType));
        // The ad's download URL goes to DownloadHelper only when opening the installed app fails.
        if (!AdInstallHelper.tryOpenApp(context, mAdTemplate)) {
            DownloadHelper.handleUrl(context, AdInfoFields.getDownloadUrl(AdInfoHelper.getAdInfo(mAdTemplate)));
        }
    }

    /**
     * Runs consumer on each listener in the collection's iteration order.
     */
    public static <T> void forEachListener(Collection<T> listeners, Consumer<T> consumer) {
        for (T listener : listeners) {
            consumer.accept(listener);
        }
    }

    /**
     * False when there is no ad info.
     */
    public static boolean isGuideExcluded(AdInfo adInfo) {
        return adInfo != null && adInfo.guideExcluded;
    }

    /** Shows the end card in a dialog with continue and close buttons, and download for a download ad. */
    public static void showEndCard(RewardPresenter presenter, EndCardHelper.EndCardView endCardView,
            EndCardHelper.EndCardListener listener) {
        // Positive calls onContinueClick and negative calls onDialogClose(true); a back press or
        // outside tap cancels and calls onDialogClose(false). Each of these closes the dialog, so
        // onDialogDismiss follows.
        AlertDialog.Builder builder = new AlertDialog.Builder(presenter.mContext)
                .setView(endCardView)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onContinueClick())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onDialogClose(true))
                .setOnCancelListener(dialog -> listener.onDialogClose(false))
                .setOnDismissListener(dialog -> listener.onDialogDismiss());
        // The download button appears only when the ad has a non-empty download URL.
        if (AdInfoFields.isDownloadAd(AdInfoHelper.getAdInfo(presenter.mAdTemplate))) {
            builder.setNeutralButton(android.R.string.yes, (dialog, which) -> listener.onDownloadClick());
        }
        AlertDialog dialog = builder.create();
        // Show listeners belong to the Dialog, not the Builder, so this is set after create and
        // before show; set later, onDialogShow would miss this showing.
        dialog.setOnShowListener(shown -> listener.onDialogShow());
        endCardView.setOnClickListener(view -> listener.onItemClick(CLICK_TYPE_END_CARD, SUB_TYPE_END_CARD_VIEW));
        dialog.show();
    }
}
