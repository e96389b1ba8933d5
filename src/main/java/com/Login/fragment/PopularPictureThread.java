/*
 * Background thread that fetches the enterprise's carousel pictures into the fragment, then posts
 * 0 so OSMainHandler can display them.
 */
package com.Login.fragment;

import com.AlroRio.GetUserInfoForNew;

class PopularPictureThread extends Thread {
	final OSMainFragment fragment;

	PopularPictureThread(OSMainFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void run() {
		fragment.pictures = fragment.service.getPopularPictrue(GetUserInfoForNew.getEnterpriseid());
		fragment.handler.sendEmptyMessage(0);
	}
}
