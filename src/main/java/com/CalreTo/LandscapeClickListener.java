/*
 * Switches the player to landscape when the small-screen fullscreen button is tapped;
 * onConfigurationChanged then swaps the visible buttons.
 */
package com.CalreTo;

import android.content.pm.ActivityInfo;
import android.view.View;

class LandscapeClickListener implements View.OnClickListener {
	
	final CyVideoPlayerActivity activity;
	
	LandscapeClickListener(CyVideoPlayerActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
}
