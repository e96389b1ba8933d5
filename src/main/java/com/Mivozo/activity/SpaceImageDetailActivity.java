/*
 * Shows one local image full screen, zooming it in from the size and screen position passed in the
 * launching intent. Leaving it plays the reverse animation. Back press runs exitWithAnimation,
 * which sets a transform listener before starting transformOut. When the activity finishes, the
 * default window transition is suppressed.
 */
package com.Mivozo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.XUtils.bitmap.BitmapDisplayConfig;
import com.Mivozo.widget.SmoothImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 空间-自定义的查看大图Activity
 */
public class SpaceImageDetailActivity extends Activity {

    private SmoothImageView smoothImageView = null;
    private int mWidth;
    private int mHeight;
    private int locationX;
    private int locationY;
    private int position;
    private BitmapDisplayConfig displayConfig = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        displayConfig = new BitmapDisplayConfig();
        // Every numeric extra falls back to 0 when it is absent.
        position = getIntent().getIntExtra("position", 0);
        locationX = getIntent().getIntExtra("locationX", 0);
        locationY = getIntent().getIntExtra("locationY", 0);
        mWidth = getIntent().getIntExtra("width", 0);
        mHeight = getIntent().getIntExtra("height", 0);
        String imagePath = getIntent().getStringExtra("path");
        smoothImageView = new SmoothImageView(this);//创建一个SmoothImageView对象
        // The source size and location are set before transformIn() is called.
        smoothImageView.setOriginalInfo(mWidth, mHeight, locationX, locationY);
        smoothImageView.transformIn();//执行图片放大动画
        smoothImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        smoothImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(smoothImageView);
        System.out.println("444444444444444444444448888888888888888" + imagePath);
        // The path is loaded as a file URI, so it must point to a local file.
        ImageLoader.getInstance().displayImage("file:///" + imagePath, smoothImageView);
        smoothImageView.setOnClickListener(new SpaceImageBackClickListener(this));
    }

    @Override
    public void onBackPressed() {
        exitWithAnimation();
    }

    /**
     * The listener is attached before transformOut() starts, so it is in place when the exit
     * transform runs.
     */
    final void exitWithAnimation() {
        smoothImageView.setOnTransformListener(new SmoothImageTransformListener(this));
        smoothImageView.transformOut();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // overridePendingTransition(0, 0) only applies when the activity is really finishing. It
        // removes the default close transition, leaving only the image animation.
        if (isFinishing()) {
            overridePendingTransition(0, 0);
        }
    }
}
