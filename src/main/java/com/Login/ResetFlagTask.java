package com.Login;

import java.util.TimerTask;

/**
 * Reset flag task.
 */
class ResetFlagTask extends TimerTask {
    final MainTabActivity mainTabActivity;

    /**
     * Instantiates a new Reset flag task.
     *
     * @param activity the activity
     */
    ResetFlagTask(MainTabActivity activity) {
        this.mainTabActivity = activity;
    }

    @Override
    public void run() {
        MainTabActivity.exitArmed = false;
    }
}
