/*
 * ScrollView that intercepts a touch gesture only while the gesture stays mostly vertical.
 * Children that scroll horizontally therefore keep receiving horizontal drags.
 */
package com.TelroFen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 处理父视图滑动事件与子视图滑动事件的拦截
 */
public class CustomScrollView extends ScrollView {
    private GestureDetector gestureDetector = new GestureDetector(new ScrollGestureListener());
    /**
     * Once a drag turns more horizontal than vertical, this stays false until ACTION_UP, so
     * interception is not taken back partway through the gesture.
     */
    private boolean vertical = true;

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP){
            vertical = true;//状态结束后清零
        }
        // Touches are taken from the child only when the ScrollView's own decision and the gesture
        // test both return true.
        return super.onInterceptTouchEvent(event) && gestureDetector.onTouchEvent(event);
	}
	
	class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if(vertical){
            	vertical = Math.abs(distanceY) >= Math.abs(distanceX);
            }
            return vertical;
        }
    }
}
