// Stand-in replacement of the xUtils-style library (com.XUtils) for this build: how BitmapUtils
// decodes an image: at most bitmapMaxSize (default: the screen), or at full size when showOriginal.
package com.XUtils.bitmap;

import com.XUtils.bitmap.core.BitmapSize;

public class BitmapDisplayConfig {

	private BitmapSize bitmapMaxSize;
	private boolean showOriginal;

	public BitmapSize getBitmapMaxSize() {
		return bitmapMaxSize;
	}

	public void setBitmapMaxSize(BitmapSize bitmapMaxSize) {
		this.bitmapMaxSize = bitmapMaxSize;
	}

	public boolean isShowOriginal() {
		return showOriginal;
	}

	public void setShowOriginal(boolean showOriginal) {
		this.showOriginal = showOriginal;
	}
}
