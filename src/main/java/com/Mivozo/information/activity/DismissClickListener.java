/*
 * Closes the share popup and clears any animation on popLayout so the layout is not left
 * mid-animation.
 */
package com.Mivozo.information.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
   final WebInfoDetailActivity activity;

   DismissClickListener(WebInfoDetailActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.sharePopup.dismiss();
      this.activity.popLayout.clearAnimation();
   }
}
