/*
 * Plays one saved video full screen while keeping the screen on. The VideoView is created and
 * started on the first onResume, paused on onPause and resumed on later onResume calls. onDestroy
 * hides it, detaches it and drops the reference. The path comes from the "basePath" extra plus the
 * item's asset path, with a "decry/" folder in between when isDescPt() is true.
 */
package com.Mivozo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.Mivozo.widget.VideoView.VideoView;
import com.jg.weixue.R;
import com.jg.weixue.model.SaveItemList;

public class VideoViewPlayActivity extends Activity {

    private SaveItemList saveItem;
    private String basePath = "";
    private RelativeLayout contentLayout;
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /**保持屏幕常亮*/
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The keep-screen-on flag is already on the window when the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        initViews();
    }

    private void initViews() {
        // saveItem must be present, because onResume dereferences it when it first builds the
        // player.
        saveItem = (SaveItemList) getIntent().getSerializableExtra("saveItem");
        basePath = getIntent().getStringExtra("basePath");
        contentLayout = (RelativeLayout) findViewById(R.id.content_lin);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        } else {
            videoView = new VideoView(VideoViewPlayActivity.this);
            // -1 is MATCH_PARENT, so the player fills the layout both ways.
            contentLayout.addView(videoView, new LinearLayout.LayoutParams(-1, -1));
            String videoPath = "";
            // For example, base "b/" and asset "v.mp4" give "b/decry/v.mp4" when isDescPt() is
            // true, and "b/v.mp4" otherwise.
            if (saveItem.isDescPt()) {
                videoPath = basePath + "decry/" + saveItem.getAssetPath();
            } else {
                videoPath = basePath + saveItem.getAssetPath();
            }
            videoView.setOnFullScreenListener(new VideoFullScreenListener(this));
            // The base path, asset path and resolved path are all passed in.
            videoView.setVideoPath(basePath, saveItem.getAssetPath(), videoPath);
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.setVisibility(View.GONE);
        contentLayout.removeView(videoView);
        videoView = null;
    }
}
