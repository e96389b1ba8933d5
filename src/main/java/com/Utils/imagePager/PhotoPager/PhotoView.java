/*
 * One page of the photo browser: it inflates the photo_view layout into itself, loads the
 * picture's image through Universal Image Loader, and closes the viewer when tapped.
 */
package com.Utils.imagePager.PhotoPager;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Utils.ImageLoderUtil;
import com.jg.weixue.R;
import com.jg.weixue.model.Picture;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * @description 添加图片item的操作
 */
public class PhotoView extends LinearLayout {

	private LinearLayout photoLayout;
    private Picture picture;

    private DisplayImageOptions options;

    /**
     * All three constructors end here. picture is stored before setupView, because setupView reads
     * it.
     */
    public PhotoView(Context context, AttributeSet attrs, int defStyle,Picture picture) {
		super(context, attrs, defStyle);
		this.picture=picture;
		setupView(context, attrs);
	}

	public PhotoView(Context context, AttributeSet attrs,Picture picture) {
		this(context, attrs, 0,picture);
	}

	public PhotoView(Context ctx,Picture picture) {
		this(ctx, null,picture);
	}

	private void setupView(Context context, AttributeSet attrs) {
		options = ImageLoderUtil.getImageOptions();
        // Inflating with this as the root attaches the layout as children of this view and returns
        // this view.
        photoLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.photo_view, this);
		ImageView imageView = (ImageView) findViewById(R.id.photo);

        // An empty picture string skips loading, so the image view keeps whatever the layout gives
        // it.
        if (!TextUtils.isEmpty(picture.getPicture()))
            ImageLoader.getInstance().displayImage(picture.getPicture(), imageView, options);

		// The whole page is clickable, not just the image.
		setOnClickListener(new PhotoClickListener(PhotoView.this,context));
	}
}
