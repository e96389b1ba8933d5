/*
 * Runnable that finishes the given activity when run; InactivityTimer posts it with a delay.
 */
package com.GalteVik.code.decoding;

import android.app.Activity;

final class FinishTask implements Runnable {
	private final Activity activity;

	FinishTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
