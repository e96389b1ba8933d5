/*
 * A Runnable that clears the inner view's animation, lays it out at the saved normalRect, then
 * empties normalRect.
 */
package com.Mivozo.widget;

class SideslipLayoutTask implements Runnable {
	final SideslipHorScrView sideslipView;
	SideslipLayoutTask(SideslipHorScrView param) {
		sideslipView = param;
	}

	public void run() {
		sideslipView.innerView.clearAnimation();
		sideslipView.innerView.layout(sideslipView.normalRect.left, sideslipView.normalRect.top, sideslipView.normalRect.right,
			sideslipView.normalRect.bottom);
		sideslipView.normalRect.setEmpty();
	}
}
