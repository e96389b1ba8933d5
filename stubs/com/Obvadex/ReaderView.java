/*
 * Stand-in for the MuPDF viewer's page view (outside code, not rebuilt): shows one page of the
 * document through the build's PDF view stand-in, and redraws it on resetupChildren.
 */
package com.Obvadex;

import android.content.Context;

import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.File;

public class ReaderView extends PDFView {
	private final File file;
	private final OnPageChangeListener listener;
	private int current;

	ReaderView(Context context, File file, OnPageChangeListener listener) {
		super(context, null);
		this.file = file;
		this.listener = listener;
	}

	/** Page from 0. */
	public int getDisplayedViewIndex() {
		return current;
	}

	public void setDisplayedViewIndex(int page) {
		current = page;
		resetupChildren();
	}

	public void resetupChildren() {
		fromFile(file).defaultPage(current + 1).onPageChange(listener).load();
	}
}
