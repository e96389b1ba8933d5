/*
 * Fetches one page of course practice data on the calling thread and stores it on the fragment. It
 * then signals the fragment's handler with 0 on success or 1 otherwise.
 */
package com.Mivozo.fragment;

import android.text.TextUtils;

import com.Mivozo.utils.GetUserInfo;
import com.jg.weixue.model.CoursePractice;

class CoursePracticeLoader implements Runnable {
	final CoursePracticeFragment fragment;
	
	CoursePracticeLoader(CoursePracticeFragment coursepracticefragment) {
		fragment = coursepracticefragment;
	}
	
	@Override
	public void run() {
		fragment.practices = fragment.service.getCoursePracticeDetail(String.valueOf(fragment.pageNum), String.valueOf(10), fragment.id, GetUserInfo
				.getInstance(fragment.getActivity()).getEnterpriseid(), GetUserInfo.getInstance(fragment.getActivity()).getUId(),
				GetUserInfo.getInstance(fragment.getActivity()).getSId());
		// Success needs a non-empty list whose first item has empty error text. Only then does
		// pageNum advance, so a failed page is requested again on the next run.
		if (fragment.practices != null && fragment.practices.size() != 0 && TextUtils.isEmpty(((CoursePractice) fragment.practices.get(0)).getError())) {
			fragment.pageNum++;
			fragment.handler.sendEmptyMessage(0);
		} else {
			fragment.handler.sendEmptyMessage(1);
		}
	}
}
