/*
 * An ImageView that grows a picture from its thumbnail's place on screen (setOriginalInfo) to fill
 * the view (transformIn, state 1) and shrinks it back (transformOut, state 2), while a black
 * background fades in or out. SmoothImageViewUpdateListener copies each frame into transform and
 * backgroundAlpha; SmoothImageViewAnimatorListener tells the TransformListener the state at the end.
 */
package com.Mivozo.widget;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SmoothImageView extends ImageView {

	public interface TransformListener {
		void onTransformComplete(int mode);
	}

	static class LocationSizeF {
		float left, top, width, height;
	}

	static class Transform {
		float scale;
		LocationSizeF rect = new LocationSizeF();
	}

	int mState = 0;
	int backgroundAlpha = 0;
	Transform transform;
	TransformListener transformListener;
	private int originalWidth, originalHeight, originalLocationX, originalLocationY;

	public SmoothImageView(Context context) {
		super(context);
	}

	public SmoothImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOriginalInfo(int width, int height, int locationX, int locationY) {
		originalWidth = width;
		originalHeight = height;
		originalLocationX = locationX;
		originalLocationY = locationY;
	}

	public void setOnTransformListener(TransformListener listener) {
		transformListener = listener;
	}

	public void transformIn() {
		startTransform(1);
	}

	public void transformOut() {
		startTransform(2);
	}

	private void startTransform(int state) {
		mState = state;
		float viewWidth = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
		float viewHeight = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
		float width = Math.max(1, originalWidth), height = Math.max(1, originalHeight);
		float full = Math.min(viewWidth / width, viewHeight / height);
		// the thumbnail's place and size, and the picture centred and fitted in the view
		float[] small = {1f, originalLocationX, originalLocationY, width, height};
		float[] big = {full, (viewWidth - width * full) / 2, (viewHeight - height * full) / 2, width * full, height * full};
		float[] from = state == 1 ? small : big, to = state == 1 ? big : small;
		transform = new Transform();
		ValueAnimator animator = new ValueAnimator();
		animator.setDuration(300);
		animator.setValues(PropertyValuesHolder.ofFloat("scale", from[0], to[0]),
				PropertyValuesHolder.ofFloat("left", from[1], to[1]),
				PropertyValuesHolder.ofFloat("top", from[2], to[2]),
				PropertyValuesHolder.ofFloat("width", from[3], to[3]),
				PropertyValuesHolder.ofFloat("height", from[4], to[4]),
				PropertyValuesHolder.ofInt("alpha", state == 1 ? 0 : 255, state == 1 ? 255 : 0));
		animator.addUpdateListener(new SmoothImageViewUpdateListener(this));
		animator.addListener(new SmoothImageViewAnimatorListener(this, state));
		animator.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		if (mState == 0 || transform == null || drawable == null) {
			super.onDraw(canvas);
			return;
		}
		canvas.drawColor(Color.argb(backgroundAlpha, 0, 0, 0));
		Rect bounds = drawable.copyBounds();
		int saved = canvas.save();
		canvas.translate(transform.rect.left, transform.rect.top);
		drawable.setBounds(0, 0, (int) transform.rect.width, (int) transform.rect.height);
		drawable.draw(canvas);
		drawable.setBounds(bounds);
		canvas.restoreToCount(saved);
	}
}
