/*
 * On any touch, hides the keyboard for commentEdit, shows the comment button bar and hides the
 * submit bar; returning false lets the touched view still handle the event.
 */
package com.Mivozo.information.activity;

import android.view.MotionEvent;
import android.view.View;

class CommentTouchListener implements View.OnTouchListener {
   final WebInfoDetailActivity activity;

   CommentTouchListener(WebInfoDetailActivity activity) {
      this.activity = activity;
   }

   public boolean onTouch(View view, MotionEvent event) {
      this.activity.keyboardHelper.hiddenKeyboard(this.activity.commentEdit);
      this.activity.commentBtnLayout.setVisibility(View.VISIBLE);
      this.activity.submitLayout.setVisibility(View.GONE);
      return false;
   }
}
