/*
 * Copies each rating bar change into the comment activity's score, cutting the float rating to an
 * int, so 3.5 stars is stored as 3.
 */
package com.Mivozo.activity;

import android.widget.RatingBar;

/**
 * 评论评分监听器
 */
class BookCommentRatingListener implements RatingBar.OnRatingBarChangeListener {

	final BookCommentSendActivity activity;

	BookCommentRatingListener(BookCommentSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		activity.score = (int) rating;
	}
}
