/*
 * Turns gestures detected on a HorizontalListView into list actions. Down and fling are forwarded
 * to the view. Scrolling adds distanceX to mNextX and requests layout. A tap or long press finds
 * the child under the raw touch point and reports its adapter position to whichever listeners are
 * set.
 */
package com.Mivozo.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalListViewGestureListener extends GestureDetector.SimpleOnGestureListener {
	final HorizontalListView listView;

	HorizontalListViewGestureListener(HorizontalListView param) {
		listView = param;
	}

	public boolean onDown(MotionEvent event) {
		return listView.onDown(event);
	}

	public boolean onFling(MotionEvent event, MotionEvent event2, float vX,
			float vY) {
		return listView.onFling(event, event2, vX, vY);
	}

	public boolean onScroll(MotionEvent event, MotionEvent event2,
			float distanceX, float distanceY) {
		synchronized (listView) {
			// Updated under the view's lock, the same lock the data observer uses for dataChanged.
			listView.mNextX += (int) distanceX;
		}
		listView.requestLayout();
		return true;
	}

	public boolean onSingleTapConfirmed(MotionEvent event) {
		for (int i = 0; i < listView.getChildCount(); i++) {
			View child = listView.getChildAt(i);
			if (isTouchInView(event, child)) {
				if (listView.onItemClickListener != null) {
					// Adapter position is leftViewIndex + 1 + the child index; e.g. with
					// leftViewIndex -1, the first child is position 0.
					int position = listView.leftViewIndex + 1 + i;
					listView.onItemClickListener.onItemClick(listView, child, position,
							listView.mAdapter.getItemId(position));
				}
				if (listView.onItemSelectedListener != null) {
					int position = listView.leftViewIndex + 1 + i;
					listView.onItemSelectedListener.onItemSelected(listView, child, position,
							listView.mAdapter.getItemId(position));
				}
				break;
			}
		}
		// Returns true even when no child was hit, so the tap is always consumed.
		return true;
	}

	public void onLongPress(MotionEvent event) {
		int count = listView.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = listView.getChildAt(i);
			if (isTouchInView(event, child)) {
				if (listView.onItemLongClickListener != null) {
					int position = i + (1 + listView.leftViewIndex);
					listView.onItemLongClickListener.onItemLongClick(listView, child, position,
							listView.mAdapter.getItemId(position));
				}
				break;
			}
		}
	}

	/**
	 * Compares raw screen coordinates with the child's on-screen bounds, so the list's own scroll
	 * and position do not affect the test.
	 */
	private boolean isTouchInView(MotionEvent event, View view) {
		Rect rect = new Rect();
		int location[] = new int[2];
		view.getLocationOnScreen(location);
		int left = location[0];
		int right = left + view.getWidth();
		int top = location[1];
		int bottom = top + view.getHeight();
		rect.set(left, top, right, bottom);
		return rect.contains((int) event.getRawX(), (int) event.getRawY());
	}
}
