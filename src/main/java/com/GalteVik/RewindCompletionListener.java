package com.GalteVik;

import android.media.MediaPlayer;

class RewindCompletionListener implements MediaPlayer.OnCompletionListener {
    final CaptureActivity activity;

    RewindCompletionListener(CaptureActivity activity) {
        this.activity = activity;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        // When the beep has finished playing, rewind to queue up another one.
        mediaPlayer.seekTo(0);
    }
}
