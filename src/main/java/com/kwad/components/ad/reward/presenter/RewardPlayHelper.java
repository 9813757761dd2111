/*
 * Decides how a rewarded video ends once the user tries to leave or playback stops, using static
 * methods that all work on a shared RewardPresenter. handlePlayStep and handleRewardPlay first
 * check closeEnabled. They then check whether the ad is playable or its template invalid, and
 * whether the reward threshold was met (task completed, or playedDuration at least the reward
 * time). From that they pick among granting the reward, showing an end card dialog, posting the
 * UI-thread end sequence, or running finishRewardFlow's skip to the end. When closing is not
 * enabled, handleVideoEnd either ends the ad or records a skip and tries the app guide in
 * handleDownloadClick. Presenter flags such as isSkippedToEnd and the dialog-showing state are
 * read and written across these paths, and one static timestamp debounces the guide.
 */
package com.kwad.components.ad.reward.presenter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.c.t.dxma;
import com.kwad.components.ad.reward.EndCardHelper;
import com.kwad.components.ad.reward.RewardCloser;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.config.RewardConfigHelper;
import com.kwad.components.ad.reward.dialog.RewardDialogHelper;
import com.kwad.components.ad.reward.listener.RewardTaskListener;
import com.kwad.components.ad.reward.tip.RewardTipHelper;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.params.AdLogParams;
import com.kwad.sdk.core.download.helper.DownloadHelper;
import com.kwad.sdk.core.log.KsLogger;
import com.kwad.sdk.core.response.helper.AdInfoFields;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.function.Consumer;
import com.kwad.sdk.utils.AdInstallHelper;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.UiTask;

import ooO0OO.oOO0o00O.oO0OOOOo.o0OO0oOO.o0OO0oOO.o0OO0oOO;

import org.json.JSONObject;

/**
 * 激励视频播放逻辑辅助类
 */
public final class RewardPlayHelper {

    /**
     * Elapsed-realtime millis of the last guide attempt that got past the 300 ms debounce; it is
     * static, so every presenter in the process shares it, and it starts at 0 so the first call
     * normally passes.
     */
    private static long lastPlayEndTime;

    /**
     * Delegates to AdInfoHelper.isPlayable with the config's playable switch for this ad; a true
     * result sends handlePlayStep and handleRewardPlay into their early branches, which never call
     * sendRewardVerify.
     */
    private static boolean isPlayableBlocked(AdTemplate adTemplate) {
        return AdInfoHelper.isPlayable(adTemplate, RewardConfigHelper.isPlayableEnabled(AdInfoHelper.getAdInfo(adTemplate)));
    }

    private static boolean isTemplateInvalid(AdTemplate adTemplate) {
        return AdInfoHelper.isTemplateInvalid(adTemplate);
    }

    /**
     * True when the ad info enables retain; callers also require that no dialog has been shown
     * before offering an end card.
     */
    private static boolean isEndCardRequired(AdTemplate adTemplate) {
        return AdInfoFields.isRetainEnabled(AdInfoHelper.getAdInfo(adTemplate));
    }

    /**
     * Runs four checks in order (guide disabled, not a download ad, playable, excluded by
     * RewardPresenter) and returns true at the first that hits, logging which one; false means the
     * guide may go on.
     */
    private static boolean isGuideNotApplicable(String tag, AdTemplate adTemplate, AdInfo adInfo) {
        if (AdInfoFields.isGuideDisabled(adInfo)) {
            KsLogger.i(tag, o0OO0oOO.o0OO0oOO(new byte[]{}, 78));
            return true;
        }
        if (!AdInfoFields.isDownloadAd(adInfo)) {
            KsLogger.i(tag, o0OO0oOO.o0OO0oOO(new byte[]{}, 217));
            return true;
        }
        if (AdInfoHelper.isPlayable(adTemplate, RewardConfigHelper.isPlayableEnabled(adInfo))) {
            KsLogger.i(tag, dxma.o0OO0oOO(new byte[]{}, 138));
            return true;
        }
        if (RewardPresenter.isGuideExcluded(adInfo)) {
            KsLogger.i(tag, dxma.o0OO0oOO(new byte[]{}, 196));
            return true;
        }
        return false;
    }

    /**
     * Returns true when the guide config is off, the ad has no app package, or the configured
     * limit is zero or less; otherwise it blocks once the recorded show count reaches the limit,
     * e.g. limit 3 blocks at count 3 but allows count 2.
     */
    private static boolean isGuideBlocked(AdInfo adInfo, String tag) {
        if (!RewardConfigHelper.isGuideEnabled()) {
            KsLogger.e(tag, dxma.o0OO0oOO(new byte[]{}, 185));
            return true;
        }
        if (TextUtils.isEmpty(AdInfoFields.getAppPackage(adInfo))) {
            return true;
        }
        int limit = RewardConfigHelper.getGuideLimit();
        KsLogger.d(tag, o0OO0oOO.o0OO0oOO(new byte[]{}, 211) + limit);
        if (limit <= 0) {
            return true;
        }
        return RewardDialogHelper.getShowCount() >= limit;
    }

    /**
     * Tells every task listener first, then asks the player, if there is one, to jump to the end.
     */
    private static void skipToEnd(RewardPresenter presenter) {
        RewardPresenter.forEachListener(presenter.taskListeners, new Consumer<RewardTaskListener>() {
            @Override
            public final void accept(RewardTaskListener listener) {
                listener.onSkipToEnd();
            }
        });
        if (presenter.videoPlayer != null) {
            presenter.videoPlayer.skipToEnd();
        }
    }

    /**
     * Posts the end sequence to the UI thread, so the caller returns before the ad closes; the
     * skip is prepared and reported with the played duration before the player is released and the
     * ad closed.
     */
    private static void showEndCardOnUi(RewardPresenter presenter) {
        ThreadUtils.runOnUiThread(new UiTask() {
            @Override
            public final void doTask() {
                presenter.prepareSkip();
                presenter.rewardListener.onVideoSkipToEnd(presenter.playedDuration);
                presenter.release();
                presenter.closeAd();
            }
        });
    }

    /**
     * Public entry to the same UI-thread end sequence as showEndCardOnUi.
     */
    public static void showEndPage(RewardPresenter presenter) {
        showEndCardOnUi(presenter);
    }

    /**
     * Handles a close or end event: with closing not enabled it hands off to handleVideoEnd;
     * otherwise it logs play progress, then either ends without the reward on the early path or
     * grants the reward and ends.
     */
    public static void handlePlayStep(RewardPresenter presenter, boolean isVideoEnded) {
        AdTemplate adTemplate = presenter.mAdTemplate;
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        if (!presenter.closeEnabled) {
            handleVideoEnd(presenter);
            return;
        }
        reportPlayProgress(presenter);
        // Taken before branching: an end card is offered only when no dialog has been shown yet
        // and retain is enabled.
        boolean needEndCard = !presenter.isDialogShown() && isEndCardRequired(presenter.mAdTemplate);
        // 无法播放或未达到激励时间
        if (isPlayableBlocked(adTemplate) || isTemplateInvalid(adTemplate) || (!presenter.isTaskCompleted && presenter.playedDuration < AdInfoFields.getRewardTime(adInfo))) {
            if (needEndCard) {
                // The dialog's close picks the exit: playable-enabled ads just close,
                // close-directly ads take the UI end sequence, and the rest finish the skip flow
                // and notify RewardCloser.
                showEndCardDialog(presenter, new EndCardHelper.EndCardListener() {
                    @Override
                    public void onDialogClose(boolean cancelled) {
                        super.onDialogClose(cancelled);
                        if (RewardConfigHelper.isPlayableEnabled(adInfo)) {
                            presenter.closeAd();
                        } else if (AdInfoFields.isCloseDirectly(adInfo)) {
                            showEndPage(presenter);
                        } else {
                            finishRewardFlow(presenter);
                            RewardCloser.notifyClosed(presenter);
                        }
                    }
                });
            } else if (AdInfoFields.isCloseDirectly(adInfo)) {
                showEndCardOnUi(presenter);
            } else {
                finishRewardFlow(presenter);
                RewardCloser.notifyClosed(presenter);
            }
            return;
        }
        // 达到激励时间
        if (presenter.isRewarded) {
            presenter.closeAd();
            return;
        }
        // 判断是否需要提前关闭
        if (!presenter.isTaskCompleted && presenter.playedDuration < AdInfoFields.getRewardTime(adInfo)) {
            if (isVideoEnded) {
                presenter.closeAd();
            }
            return;
        }
        // 正常完成激励
        if (presenter.isTaskCompleted) {
            presenter.setRewardType(2);
        } else {
            presenter.setRewardType(1);
        }
        sendRewardVerify(presenter);
        // After verification, close-directly ads take the UI end sequence and the others finish
        // the skip flow and notify RewardCloser.
        if (AdInfoFields.isCloseDirectly(adInfo)) {
            showEndCardOnUi(presenter);
        } else {
            finishRewardFlow(presenter);
            RewardCloser.notifyClosed(presenter);
        }
    }

    /**
     * Used when closing is not enabled. Skip-close-directly ads end through the UI sequence and a
     * finished playback runs finishRewardFlow. Otherwise the video counts as skipped: listeners
     * and rewardListener hear a skip with duration 0, the skip is logged, the player is released
     * and the app guide is attempted.
     */
    private static void handleVideoEnd(RewardPresenter presenter) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(presenter.mAdTemplate);
        if (AdInfoFields.isSkipCloseDirectly(adInfo)) {
            showEndCardOnUi(presenter);
        } else if (presenter.playFinished) {
            finishRewardFlow(presenter);
        } else {
            // Set first so later calls, such as the end card check in handleRewardPlay, treat the
            // video as skipped.
            presenter.isSkippedToEnd = true;
            RewardPresenter.forEachListener(presenter.taskListeners, new Consumer<RewardTaskListener>() {
                @Override
                public final void accept(RewardTaskListener listener) {
                    listener.onSkipToEnd();
                }
            });
            presenter.rewardListener.onVideoSkipToEnd(0L);
            AdLogReporter.reportSkip(presenter.mAdTemplate, presenter.mReportExtData);
            if (presenter.videoPlayer != null) {
                presenter.videoPlayer.release();
            }
            presenter.notifySkipped();
            // Runs after the player is released; its own debounce, limit and ad checks may make it
            // do nothing.
            handleDownloadClick(presenter);
        }
    }

    /**
     * Handles a direct close. Without closing enabled it just disables skip and closes. For
     * playable or invalid templates it logs progress and shows the end card only if one is needed
     * and the video was not already skipped; the reward is never verified on that path. Otherwise
     * it verifies the reward when the task is done or the reward time is reached, then closes.
     */
    public static void handleRewardPlay(RewardPresenter presenter) {
        AdTemplate adTemplate = presenter.mAdTemplate;
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        if (!presenter.closeEnabled) {
            disableSkip(presenter);
            presenter.closeAd();
            return;
        }
        if (isPlayableBlocked(adTemplate) || isTemplateInvalid(adTemplate)) {
            reportPlayProgress(presenter);
            boolean needEndCard = !presenter.isDialogShown() && isEndCardRequired(presenter.mAdTemplate);
            if (!needEndCard || presenter.isSkippedToEnd) {
                disableSkip(presenter);
                presenter.closeAd();
                return;
            }
            showEndCardWithDelay(presenter);
            return;
        }
        if (presenter.isTaskCompleted || presenter.playedDuration >= AdInfoFields.getRewardTime(adInfo)) {
            sendRewardVerify(presenter);
        }
        disableSkip(presenter);
        presenter.closeAd();
    }

    /**
     * Shows an end card with no reason text; closing it, clicked or not, disables skip and closes
     * the ad, while continue only clears the dialog state; show, continue and non-click close each
     * log their own action code.
     */
    private static void showEndCardWithDelay(RewardPresenter presenter) {
        AdTemplate adTemplate = presenter.mAdTemplate;
        EndCardHelper.EndCardView endCardView = EndCardHelper.createEndCardView(presenter, null);
        RewardPresenter.showEndCard(presenter, endCardView, new EndCardHelper.EndCardListener() {
            @Override
            public final void onDialogShow() {
                presenter.setDialogShowing(true);
                AdLogReporter.reportAction(adTemplate, 149, presenter.mReportExtData);
            }

            @Override
            public final void onDialogClose(boolean isClick) {
                presenter.setDialogShowing(false);
                if (!isClick) {
                    AdLogReporter.reportClickAction(adTemplate, 151);
                }
                disableSkipAndClose(presenter);
                presenter.closeAd();
            }

            @Override
            public final void onContinueClick() {
                presenter.setDialogShowing(false);
                AdLogReporter.reportClickAction(adTemplate, 150);
            }
        });
    }

    /**
     * Sends notifyClose(false) to the reward listener; handleRewardPlay and closeWithSkip call it
     * before closeAd.
     */
    private static void disableSkip(RewardPresenter presenter) {
        presenter.rewardListener.notifyClose(false);
    }

    /**
     * The only place here that triggers onRewardVerify; every caller checks task completion or
     * reward time first.
     */
    private static void sendRewardVerify(RewardPresenter presenter) {
        presenter.rewardListener.onRewardVerify();
    }

    /**
     * Only calls disableSkip; closing is left to the caller, as in showEndCardWithDelay.
     */
    public static void disableSkipAndClose(RewardPresenter presenter) {
        disableSkip(presenter);
    }

    /**
     * Same effect as skipToEnd; finishRewardFlow uses it on its delayed path.
     */
    public static void hideEndPage(RewardPresenter presenter) {
        skipToEnd(presenter);
    }

    /**
     * Shows the end card during playback, pausing the player while it is up and resuming it on
     * continue; the caller's listener gets only onDialogClose, after the dialog state is cleared
     * and a non-click close is logged.
     */
    private static void showEndCardDialog(final RewardPresenter presenter, @NonNull final EndCardHelper.EndCardListener listener) {
        AdTemplate adTemplate = presenter.mAdTemplate;
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        JSONObject extData = presenter.mReportExtData;
        String reason = o0OO0oOO.o0OO0oOO(new byte[]{}, 197);
        // With a positive max duration and a longer video, the reason text embeds the max, e.g.
        // max 30 and video 45 gives a reason built around 30; a max of zero or less keeps the
        // default text.
        long maxDuration = AdInfoFields.getMaxDuration(adInfo);
        if (maxDuration > 0 && AdInfoFields.getVideoDuration(adInfo) > maxDuration) {
            reason = dxma.o0OO0oOO(new byte[]{}, 129) + maxDuration + o0OO0oOO.o0OO0oOO(new byte[]{}, 234);
        }
        EndCardHelper.EndCardView endCardView = EndCardHelper.createEndCardView(presenter, reason);
        RewardPresenter.showEndCard(presenter, endCardView, new EndCardHelper.EndCardListener() {
            @Override
            public final void onDialogShow() {
                if (presenter.videoPlayer != null) {
                    presenter.videoPlayer.pause();
                }
                presenter.setDialogShowing(true);
                // Style 0 logs a dialog show; every other style logs the action code instead.
                if (endCardView.getStyle() == 0) {
                    AdLogReporter.reportDialogShow(adTemplate, extData);
                } else {
                    AdLogReporter.reportAction(adTemplate, 149, extData);
                }
            }

            @Override
            public final void onDownloadClick() {
                super.onDownloadClick();
                AdLogReporter.reportClickAction(adTemplate, 150);
                // Converts with the end card click type; onItemClick takes the same path with the
                // click and sub types it receives.
                presenter.performConvert(1, presenter.mContext, RewardPresenter.CLICK_TYPE_END_CARD, 1);
            }

            @Override
            public final void onDialogDismiss() {
                super.onDialogDismiss();
                presenter.setDialogShowing(false);
            }

            @Override
            public final void onContinueClick() {
                presenter.setDialogShowing(false);
                if (presenter.videoPlayer != null) {
                    presenter.videoPlayer.resume();
                }
                int style = endCardView.getStyle();
                // Styles 1, 2, 5 and 8 log continue as a click; all others log it as a dialog
                // close.
                if (style == 1 || style == 2 || style == 5 || style == 8) {
                    AdLogReporter.reportClickAction(adTemplate, 150);
                } else {
                    AdLogReporter.reportDialogClose(adTemplate, extData);
                }
            }

            @Override
            public final void onItemClick(int clickType, int subType) {
                super.onItemClick(clickType, subType);
                presenter.performConvert(1, presenter.mContext, clickType, subType);
            }

            @Override
            public final void onDialogClose(boolean isClick) {
                presenter.setDialogShowing(false);
                if (!isClick) {
                    AdLogReporter.reportClickAction(adTemplate, 151);
                }
                if (listener != null) {
                    listener.onDialogClose(isClick);
                }
            }
        });
    }

    /**
     * Turns total and played durations from milliseconds into whole seconds by truncation, e.g.
     * 15500 gives 15; a zero value gives 0 directly.
     */
    private static void reportPlayProgress(RewardPresenter presenter) {
        int totalSeconds = presenter.totalDuration != 0 ? (int) (presenter.totalDuration / 1000L) : 0;
        int playedSeconds = presenter.playedDuration != 0 ? (int) (presenter.playedDuration / 1000L) : 0;
        AdLogParams logParams = new AdLogParams().setActionType(69).setTotalDuration(totalSeconds).setPlayDuration(playedSeconds);
        AdLogReporter.reportPlayEvent(presenter.mAdTemplate, presenter.mReportExtData, logParams);
    }

    /**
     * Marks the video skipped and prepares the skip, then jumps to the end at once or, when
     * RewardSkipHelper asks for a delay, 200 ms later on the UI thread; both paths reach
     * skipToEnd.
     */
    public static void finishRewardFlow(RewardPresenter presenter) {
        presenter.isSkippedToEnd = true;
        presenter.prepareSkip();
        if (RewardSkipHelper.needDelaySkip(presenter)) {
            ThreadUtils.runOnUiThreadDelay(new Runnable() {
                @Override
                public void run() {
                    hideEndPage(presenter);
                }
            }, 200L);
        } else {
            skipToEnd(presenter);
        }
    }

    /**
     * Disables skip then closes, the same pair handleRewardPlay uses.
     */
    public static void closeWithSkip(RewardPresenter presenter) {
        disableSkip(presenter);
        presenter.closeAd();
    }

    /**
     * App guide after a skip: debounced to 300 ms, then checked against the limit and the ad
     * conditions. It tries a download with status 1, then the package link, then the app itself.
     * The first that works shows a tip and records the show, and the link and app paths also log
     * an open result (1 for the link, 0 for the app).
     */
    public static void handleDownloadClick(RewardPresenter presenter) {
        String tag = o0OO0oOO.o0OO0oOO(new byte[]{}, 6);
        KsLogger.d(tag, o0OO0oOO.o0OO0oOO(new byte[]{}, 134));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // 300ms 内重复触发时忽略
        if (elapsedRealtime - lastPlayEndTime < 300L) {
            KsLogger.d(tag, dxma.o0OO0oOO(new byte[]{}, 119));
            return;
        }
        // Updated before the guide checks, so an attempt that is later blocked still starts a new
        // 300 ms window; e.g. with calls at 1000 and 1200 ms, the second is dropped.
        lastPlayEndTime = elapsedRealtime;
        AdTemplate adTemplate = presenter.mAdTemplate;
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        if (isGuideBlocked(adInfo, tag)) {
            return;
        }
        Context context = presenter.mContext;
        if (isGuideNotApplicable(tag, adTemplate, adInfo)) {
            return;
        }
        AdLogParams logParams = new AdLogParams().setElementType(182).setSceneType(8);
        boolean appActivate = DownloadHelper.getDownloadStatus(context, AdInfoFields.getDownloadUrl(adInfo)) == 1;
        KsLogger.i(tag, dxma.o0OO0oOO(new byte[]{}, 240) + appActivate);
        if (appActivate) {
            RewardTipHelper.show(adTemplate,
                    o0OO0oOO.o0OO0oOO(new byte[]{}, 82),
                    dxma.o0OO0oOO(new byte[]{}, 151), logParams, null);
            // Records the show through RewardDialogHelper, whose getShowCount isGuideBlocked
            // compares with the limit.
            RewardDialogHelper.recordShow(context);
            return;
        }
        String appPackage = AdInfoFields.getAppPackage(adInfo);
        KsLogger.i(tag, dxma.o0OO0oOO(new byte[]{}, 146) + appPackage);
        if (AdInstallHelper.tryOpenLink(context, appPackage, adTemplate)) {
            RewardTipHelper.show(adTemplate,
                    dxma.o0OO0oOO(new byte[]{}, 69),
                    dxma.o0OO0oOO(new byte[]{}, 70), logParams, null);
            AdLogReporter.reportOpenResult(adTemplate, 1, 8);
            RewardDialogHelper.recordShow(context);
            return;
        }
        if (AdInstallHelper.tryOpenApp(context, adTemplate)) {
            RewardTipHelper.show(adTemplate,
                    o0OO0oOO.o0OO0oOO(new byte[]{}, 24),
                    dxma.o0OO0oOO(new byte[]{}, 209), logParams, null);
            AdLogReporter.reportOpenResult(adTemplate, 0, 8);
            RewardDialogHelper.recordShow(context);
            return;
        }
        // Nothing could be opened: only a log line, and no show is recorded.
        KsLogger.i(tag, dxma.o0OO0oOO(new byte[]{}, 5));
    }

}
