/*
 * Delegates every click to the activity's hiddenOrshowCommentBtn; the listener itself keeps no
 * state.
 */
package com.Mivozo.information.activity;

import android.view.View;

class CommentToggleClickListener implements View.OnClickListener {
   final WebInfoDetailActivity activity;

   CommentToggleClickListener(WebInfoDetailActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.hiddenOrshowCommentBtn();
   }
}
