/*
 * Loads one Animation resource per instance. setLinearInterpolator returns the instance so calls
 * chain, for example new AnimationUtil(context, res).setLinearInterpolator().startAnimation(view).
 */
package com.CytaRa.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

/**
 * 加载一个动画资源，可链式设置匀速插值后作用到某个视图
 */
public class AnimationUtil {

	private Animation animation;

	public AnimationUtil(Context context, int animRes) {
		animation = AnimationUtils.loadAnimation(context, animRes);
	}

	public AnimationUtil setLinearInterpolator() {
		animation.setInterpolator(new LinearInterpolator());
		return this;
	}

	public void startAnimation(View view) {
		view.startAnimation(animation);
	}
}
