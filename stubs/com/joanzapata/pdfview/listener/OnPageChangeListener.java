/*
 * Stand-in for the android-pdfview library in this build: told the page shown (from 1) and the
 * document's page count.
 */
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {
	void onPageChanged(int page, int pageCount);
}
