// Stand-in replacement of the xUtils-style library (com.XUtils) for this build: a width and height
// in pixels (the largest size BitmapUtils decodes to).
package com.XUtils.bitmap.core;

public class BitmapSize {

	private final int width;
	private final int height;

	public BitmapSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
