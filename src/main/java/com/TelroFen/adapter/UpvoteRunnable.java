/*
 * Runs off the UI thread. It sends GetUserInfoForNew's user id and SId, with the parent listener's
 * share id, to ShelfCityService to add an upvote; the result is not read.
 */
package com.TelroFen.adapter;

import com.AlroRio.GetUserInfoForNew;
import com.Mivozo.service.ShelfCityService;

class UpvoteRunnable implements Runnable {

	final UpvoteCheckListener parent;

	UpvoteRunnable(UpvoteCheckListener upvotecheckListener) {
		parent = upvotecheckListener;
	}

	public void run() {
		ShelfCityService ss = new ShelfCityService();
		ss.addNewProductShareUpVote(GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(), parent.share.getId());
	}
}
