/*
 * A SeekBar drawn and touched vertically. Size and measure swap width and height, drawing rotates
 * the canvas, and touch maps the vertical position to progress, so the base horizontal bar works
 * unchanged.
 */
package com.CalreTo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A vertical SeekBar.
 */
public class VerticalSeekBar extends SeekBar {

  public VerticalSeekBar(Context context) {
    super(context);
  }

  public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public VerticalSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    // Passing height as width lets the base bar lay out its track along the view's long vertical
    // side.
    super.onSizeChanged(h, w, oldh, oldw);
  }

  @Override
  protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(heightMeasureSpec, widthMeasureSpec);
    // After measuring with the specs swapped, the result is swapped back, so the view reports a
    // tall shape.
    setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
  }

  protected void onDraw(Canvas canvas) {
    // Rotating -90 degrees and shifting by the height turns the horizontal drawing into a
    // bottom-to-top one.
    canvas.rotate(-90);
    canvas.translate(-getHeight(), 0);

    super.onDraw(canvas);
  }

  @Override
  public void setThumb(Drawable thumb) {
    super.setThumb(thumb);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled())
      return false;

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_UP:
        // Top gives the maximum and bottom gives 0. For example, max 100, height 200 and y 50 give
        // 100 - 25 = 75.
        setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
        // Re-running the size change makes the base bar recompute the thumb position for the new
        // progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        break;
      case MotionEvent.ACTION_CANCEL:
        break;
    }
    // Every event on an enabled bar is consumed; a disabled bar returns false.
    return true;
  }
}
