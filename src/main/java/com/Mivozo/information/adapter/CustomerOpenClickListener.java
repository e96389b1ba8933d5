/*
 * Opens AddressBookDetailActivity for the reviewer of one comment row, passing the review's
 * customer id as the "CustomerId" extra. CommentAdapter.getView creates one per bound row, so each
 * listener refers to the review shown in that row.
 */
package com.Mivozo.information.adapter;

import android.content.Intent;
import android.view.View;

import com.Mivozo.AdressBook.activity.AddressBookDetailActivity;
import com.Mivozo.information.model.NewsReview;

class CustomerOpenClickListener implements View.OnClickListener {
   final CommentAdapter adapter;
   final NewsReview review;

   CustomerOpenClickListener(CommentAdapter adapter, NewsReview review) {
      this.adapter = adapter;
      this.review = review;
   }

   public void onClick(View view) {
      // mContext is used as given, with no extra intent flags, so it is expected to be an Activity
      // context.
      Intent intent = new Intent(this.adapter.mContext, AddressBookDetailActivity.class);
      intent.putExtra("CustomerId", this.review.getCustomerId());
      this.adapter.mContext.startActivity(intent);
   }
}
