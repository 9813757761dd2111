/*
 * Drives RewardPlayHelper against a RewardPresenter built in setUp, with a real activity, an ad
 * whose reward time is 5000 ms and a 30-second shadow video already playing. Listener and task
 * callbacks append strings to events, so each test checks which callbacks ran and in what order.
 * idle runs whatever the helper posted to the main looper before the asserts.
 */
package com.kwad.components.ad.reward.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.os.Looper;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.RewardVideoPlayer;
import com.kwad.components.ad.reward.dialog.RewardDialogHelper;
import com.kwad.components.ad.reward.listener.RewardListener;
import com.kwad.sdk.AdSdk;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardPlayHelperTest {
    private static final String GAME = "com.example.game";

    private final List<String> events = new ArrayList<>();
    private final AdInfo adInfo = new AdInfo();
    private final RewardPresenter presenter = new RewardPresenter();
    private MediaPlayer mediaPlayer;

    @Before
    public void setUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSdk.init(activity, "app-1", "Demo");
        // With 5000 ms, a playedDuration of 6000 reaches the reward and 1000 falls short.
        adInfo.rewardTime = 5000;
        presenter.mAdTemplate = new AdTemplate();
        presenter.mAdTemplate.adInfo = adInfo;
        presenter.mContext = activity;
        presenter.closeEnabled = true;
        presenter.taskListeners.add(() -> events.add("task skip"));
        presenter.rewardListener = new RewardListener() {
            @Override
            public void onRewardVerify() {
                events.add("verify");
            }

            @Override
            public void onVideoSkipToEnd(long playedDuration) {
                events.add("skip " + playedDuration);
            }

            @Override
            public void notifyClose(boolean closed) {
                events.add("close " + closed);
            }
        };
        // ShadowMediaPlayer needs media info for the source before setDataSource and prepare:
        // 30000 ms long, with no preparation delay.
        DataSource video = DataSource.toDataSource("video.mp4");
        ShadowMediaPlayer.addMediaInfo(video, new ShadowMediaPlayer.MediaInfo(30000, 0));
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource("video.mp4");
        mediaPlayer.prepare();
        // The player is started so that tests can see the helper pause it and resume it.
        mediaPlayer.start();
        presenter.videoPlayer = new RewardVideoPlayer(mediaPlayer);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the below-reward-time step, checks that the dialog is up and the video paused, clicks
     * the given button and runs what the click posted.
     */
    private void showAndClick(int button) {
        RewardPlayHelper.handlePlayStep(presenter, false);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(presenter.isDialogShown());
        assertFalse(mediaPlayer.isPlaying());
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void rewardTimeReachedVerifiesAndSkipsToEndPage() {
        presenter.playedDuration = 6000;
        RewardPlayHelper.handlePlayStep(presenter, false);
        idle();
        // 6000 is past the 5000 ms reward time, so verify comes first, then the task skip, then
        // the close.
        assertEquals(List.of("verify", "task skip", "close true"), events);
        assertTrue(presenter.isSkippedToEnd);
    }

    @Test
    public void taskCompletedBeforeRewardTimeStillVerifies() {
        // A completed task alone earns the reward, even at 1000 ms of 5000.
        presenter.isTaskCompleted = true;
        presenter.playedDuration = 1000;
        RewardPlayHelper.handlePlayStep(presenter, false);
        idle();
        assertEquals(List.of("verify", "task skip", "close true"), events);
    }

    @Test
    public void belowRewardTimeRetainCardPausesThenContinuesOrCloses() {
        adInfo.retainEnabled = true;
        presenter.playedDuration = 1000;
        // Continuing resumes the video, hides the dialog and fires no events.
        showAndClick(AlertDialog.BUTTON_POSITIVE);
        assertTrue(mediaPlayer.isPlaying());
        assertFalse(presenter.isDialogShown());
        assertTrue(events.isEmpty());

        // Closing skips to the end page with no verify event, since 1000 ms is short of the reward
        // time.
        showAndClick(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of("task skip", "close true"), events);
        assertTrue(presenter.isSkippedToEnd);
    }

    @Test
    public void leavingVerifiesEarnedRewardAndFinishes() {
        presenter.isTaskCompleted = true;
        // This path runs without idling, so its events are expected at once: verify, then close
        // false, with the activity finishing.
        RewardPlayHelper.handleRewardPlay(presenter);
        assertEquals(List.of("verify", "close false"), events);
        assertTrue(presenter.mContext.isFinishing());
    }

    @Test
    public void skipRunsGuideThatOpensInstalledAppUpToItsLimit() {
        adInfo.appPackage = GAME;
        adInfo.downloadUrl = "https://cdn.example.com/game.apk";
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = GAME;
        launcher.activityInfo.name = GAME + ".Main";
        // Registers a launcher activity for GAME, so getLaunchIntentForPackage finds one and the
        // helper can open the installed app.
        shadowOf(presenter.mContext.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(GAME), launcher);
        presenter.closeEnabled = false;
        // Advances the main looper clock by one second before the first step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RewardPlayHelper.handlePlayStep(presenter, false);
        // With close disabled, the step skips to the end and never closes; skip reports 0 because
        // playedDuration was never set.
        assertEquals(List.of("task skip", "skip 0"), events);
        assertTrue(presenter.playFinished);
        assertEquals(GAME, shadowOf(presenter.mContext).getNextStartedActivity().getPackage());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(1, RewardDialogHelper.getShowCount());

        // A click straight after the first guide starts nothing.
        RewardPlayHelper.handleDownloadClick(presenter);
        assertNull(shadowOf(presenter.mContext).getNextStartedActivity());
        // Three more clicks, each a second apart, raise the show and toast counts from 1 only to
        // 3, the guide's limit.
        for (int shows = 2; shows <= 4; shows++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            RewardPlayHelper.handleDownloadClick(presenter);
        }
        assertEquals(3, RewardDialogHelper.getShowCount());
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
