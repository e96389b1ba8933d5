/*
 * Returns the comment area to its idle state on every touch, hiding the keyboard and submit bar
 * and showing the comment button bar; returning false leaves the event to normal handling.
 */
package com.Mivozo.information.activity;

import android.view.MotionEvent;
import android.view.View;

class ContentTouchListener2 implements View.OnTouchListener {
   final WebInfoDetailActivity activity;

   ContentTouchListener2(WebInfoDetailActivity activity) {
      this.activity = activity;
   }

   public boolean onTouch(View view, MotionEvent event) {
      this.activity.keyboardHelper.hiddenKeyboard(this.activity.commentEdit);
      this.activity.commentBtnLayout.setVisibility(View.VISIBLE);
      this.activity.submitLayout.setVisibility(View.GONE);
      return false;
   }
}
