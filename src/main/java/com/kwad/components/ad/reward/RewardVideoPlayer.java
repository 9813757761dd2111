/*
 * Wraps one MediaPlayer and guards pause, resume and skip with a released flag that release sets.
 */
package com.kwad.components.ad.reward;

import android.media.MediaPlayer;

/** The reward video's player, over MediaPlayer; calls after release do nothing. */
public class RewardVideoPlayer {
    private final MediaPlayer mediaPlayer;
    private boolean released;

    public RewardVideoPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public void pause() {
        // Pauses only while playing, so a stopped or finished player gets no pause call.
        if (!released && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        if (!released) {
            mediaPlayer.start();
        }
    }

    public void release() {
        released = true;
        mediaPlayer.release();
    }

    public void skipToEnd() {
        if (!released) {
            // Seeking to the full duration puts playback at its last position.
            mediaPlayer.seekTo(mediaPlayer.getDuration());
        }
    }
}
