/*
 * Forwards every click on its view to the player activity's onBackPressed, so that view acts as a
 * back button.
 */
package com.CalreTo;

import android.view.View;

class BackClickListener implements View.OnClickListener 
{
  final CyVideoPlayerActivity activity;

  BackClickListener(CyVideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    activity.onBackPressed();
  }
}
