/*
 * Plays one raw audio resource at a time. play releases any player it already holds before
 * creating a new one, and the completion listener releases the player once playback ends, so at
 * most one MediaPlayer is held.
 */
package ru.veltelor.lang2.utils;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.annotation.RawRes;

public class AudioPlayer {

    private MediaPlayer mMediaPlayer;
    private Context context;

    public AudioPlayer(Context context) {
        this.context = context;
    }

    private void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public void play(@RawRes int raw) {
        stop();
        mMediaPlayer = MediaPlayer.create(context, raw);
        mMediaPlayer.setOnCompletionListener(mp -> stop());
        mMediaPlayer.start();
    }

}
