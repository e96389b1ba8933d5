/*
 * Finishes the video player activity on any full-screen toggle, whether isFullScreen is true or
 * false.
 */
package com.Mivozo.activity;

import com.Mivozo.widget.VideoView.VideoView;

class VideoFullScreenListener implements VideoView.onFullScreenListener {
    final VideoViewPlayActivity activity;

    VideoFullScreenListener(VideoViewPlayActivity vv) {
        activity = vv;
    }

    public void onFullScreen(boolean isFullScreen) {
        activity.finish();
    }
}
