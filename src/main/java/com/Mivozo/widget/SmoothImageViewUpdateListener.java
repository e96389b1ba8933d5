/*
 * Copies each frame's named animated values into the SmoothImageView's transform and background
 * alpha, then redraws both the view and the activity's decor view.
 */
package com.Mivozo.widget;

import android.animation.ValueAnimator;
import android.app.Activity;

class SmoothImageViewUpdateListener implements ValueAnimator.AnimatorUpdateListener

{
	final SmoothImageView smoothImageView;
	SmoothImageViewUpdateListener(SmoothImageView param) {
		smoothImageView = param;
	}

	/**
	 * The animator must supply "alpha" as an Integer and the other values as Floats, or these
	 * casts throw; the view's context must be an Activity for the cast below.
	 */
	public synchronized void onAnimationUpdate(ValueAnimator animator) {
		smoothImageView.transform.scale = (Float) animator.getAnimatedValue("scale");
		smoothImageView.transform.rect.left = (Float) animator.getAnimatedValue("left");
		smoothImageView.transform.rect.top = (Float) animator.getAnimatedValue("top");
		smoothImageView.transform.rect.width = (Float) animator.getAnimatedValue("width");
		smoothImageView.transform.rect.height = (Float) animator.getAnimatedValue("height");
		smoothImageView.backgroundAlpha = (Integer) animator.getAnimatedValue("alpha");
		smoothImageView.invalidate();
		((Activity) smoothImageView.getContext()).getWindow()
			.getDecorView()
			.invalidate();
	}
}
