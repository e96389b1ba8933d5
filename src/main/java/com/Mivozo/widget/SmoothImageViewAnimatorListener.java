/*
 * Reports the end of a SmoothImageView transform: target state 1 resets mState to 0, then the
 * target state is passed to the transform listener if one is set.
 */
package com.Mivozo.widget;

import android.animation.Animator;

class SmoothImageViewAnimatorListener implements android.animation.Animator.AnimatorListener

{
	final int targetState;
	final SmoothImageView smoothImageView;
	SmoothImageViewAnimatorListener(SmoothImageView param, int smoothImageViewState) {
		smoothImageView = param;
		targetState = smoothImageViewState;
	}

	/**
	 * Does nothing here; a cancelled ValueAnimator still calls onAnimationEnd afterwards, so
	 * completion is reported either way.
	 */
	public void onAnimationCancel(Animator animator) {

	}

	public void onAnimationEnd(Animator animator) {
		if (targetState == 1)
			smoothImageView.mState = 0;
		if (smoothImageView.transformListener != null)
			smoothImageView.transformListener.onTransformComplete(targetState);
	}

	public void onAnimationRepeat(Animator animator) {
	}

	public void onAnimationStart(Animator animator) {
	}
}
