/*
 * Counts a touch as a tap when the finger lifts less than 400 ms after it went down, and each tap
 * flips the player's control bar between shown and hidden.
 */
package com.CalreTo;

import android.view.MotionEvent;
import android.view.View;

//Control bar touch listener
class ControlBarTouchListener implements View.OnTouchListener {
  //The activity
  final CyVideoPlayerActivity activity;

  ControlBarTouchListener(CyVideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) activity.touchDownTime = System.currentTimeMillis();
    else if ((event.getAction() == MotionEvent.ACTION_UP) && (System.currentTimeMillis() - activity.touchDownTime < 400))
      activity.updateControlBar(!activity.controlBarShown);
    // The down time is kept on the activity so the up event can measure against it; returning true
    // consumes every event, so the view's own click handling does not run.
    return true;
  }
}
