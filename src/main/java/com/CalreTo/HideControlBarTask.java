/*
 * A delayed task that sends ControlBarHandler message 1, which toggles and so hides the bars, but
 * only if they are still shown when it runs.
 */
package com.CalreTo;

class HideControlBarTask implements Runnable {
	final CyVideoPlayerActivity activity;
	HideControlBarTask(final CyVideoPlayerActivity activity){
		this.activity=activity;
	}
	@Override
	public void run() {
		if (activity.controlBarShown) {
			activity.handler.sendEmptyMessage(1);
		}
	}
}
