/*
 * Records screen events into the player's screenState: 1 on, 2 off, 3 unlocked. onResume reads it
 * to choose the starting player status.
 */
package com.CalreTo;

import com.Utils.ScreenListener;

class ScreenStateTracker implements ScreenListener.ScreenStateListener {
	final CyVideoPlayerActivity activity;

	ScreenStateTracker(CyVideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScreenOn() {
		activity.screenState = 1;
	}

	@Override
	public void onScreenOff() {
		activity.screenState = 2;
	}

	@Override
	public void onUserPresent() {
		activity.screenState = 3;
	}

}
