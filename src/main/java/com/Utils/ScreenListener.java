/*
 * Registers itself as a broadcast receiver for screen-on, screen-off and unlock events and
 * forwards each one to a ScreenStateListener. begin registers it and reports the current screen
 * state at once. unregisterListener must follow a begin, since unregistering a receiver that is
 * not registered throws IllegalArgumentException.
 */
package com.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/*!
 * 监听屏幕的亮、灭与解锁
 */
public class ScreenListener extends BroadcastReceiver {

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    /**
     * The same context registers and unregisters the receiver, so it is kept from construction.
     */
    private final Context context;
    private ScreenStateListener listener;

    public ScreenListener(Context context) {
        this.context = context;
    }

    /*!
     * 开始监听，并先报告当前的屏幕状态
     */
    public void begin(ScreenStateListener listener) {
        // The listener is stored before registering, so onReceive never sees it null.
        this.listener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(this, filter);
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Gives the caller the current screen state without waiting for the next broadcast.
        if (manager.isScreenOn()) {
            listener.onScreenOn();
        } else {
            listener.onScreenOff();
        }
    }

    public void unregisterListener() {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored.
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            listener.onScreenOn();
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            listener.onScreenOff();
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            listener.onUserPresent();
        }
    }
}
