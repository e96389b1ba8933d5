/*
 * Stand-in for the android-pdfview library in this build: a View that opens the PDF file it is
 * given, reports its page count to the page listener and shows the chosen page. Pages are counted
 * and drawn with android.graphics.pdf.PdfRenderer; where that can't run (no native renderer), the
 * page objects in the file are counted and nothing is drawn. A file that isn't a PDF makes load()
 * throw.
 */
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;

import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
	private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
	private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");

	private Bitmap pageBitmap;

	public PDFView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Configurator fromFile(File file) {
		return new Configurator(file);
	}

	/** Collects the load options, then load() opens the file. */
	public class Configurator {
		private final File file;
		private int defaultPage = 1;
		private OnPageChangeListener onPageChangeListener;

		Configurator(File file) {
			this.file = file;
		}

		public Configurator defaultPage(int defaultPage) {
			this.defaultPage = defaultPage;
			return this;
		}

		public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
			this.onPageChangeListener = onPageChangeListener;
			return this;
		}

		public void load() {
			PDFView.this.load(file, defaultPage, onPageChangeListener);
		}
	}

	private void load(File file, int defaultPage, OnPageChangeListener listener) {
		byte[] content;
		try {
			content = readFile(file);
		} catch (IOException e) {
			throw new IllegalArgumentException("cannot open " + file, e);
		}
		if (!new String(content, 0, Math.min(5, content.length)).equals("%PDF-")) {
			throw new IllegalArgumentException("not a PDF file: " + file);
		}
		pageBitmap = null;
		int pageCount = renderPage(file, defaultPage);
		if (pageCount <= 0) {
			pageCount = countPages(content);
		}
		int page = Math.max(1, Math.min(defaultPage, pageCount));
		invalidate();
		if (listener != null) {
			listener.onPageChanged(page, pageCount);
		}
	}

	/** Draws the page (from 1) into pageBitmap and returns the page count, or 0 without a renderer. */
	private int renderPage(File file, int page) {
		try {
			PdfRenderer renderer = new PdfRenderer(
					ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
			try {
				int pageCount = renderer.getPageCount();
				if (pageCount > 0) {
					PdfRenderer.Page shown = renderer.openPage(Math.max(0, Math.min(page, pageCount) - 1));
					Bitmap bitmap = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(),
							Bitmap.Config.ARGB_8888);
					bitmap.eraseColor(Color.WHITE);
					shown.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
					shown.close();
					pageBitmap = bitmap;
				}
				return pageCount;
			} finally {
				renderer.close();
			}
		} catch (Exception e) {
			return 0;
		} catch (LinkageError e) {
			return 0;
		}
	}

	private static int countPages(byte[] content) {
		String text = new String(content, StandardCharsets.ISO_8859_1);
		int pages = 0;
		for (Matcher m = PAGE.matcher(text); m.find();) {
			pages++;
		}
		if (pages == 0) {
			// page objects packed in compressed streams: use the page tree's count
			for (Matcher m = COUNT.matcher(text); m.find();) {
				pages = Math.max(pages, Integer.parseInt(m.group(1)));
			}
		}
		return Math.max(1, pages);
	}

	private static byte[] readFile(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			byte[] content = new byte[(int) file.length()];
			int read = 0;
			while (read < content.length) {
				int n = in.read(content, read, content.length - read);
				if (n < 0) {
					break;
				}
				read += n;
			}
			return content;
		} finally {
			in.close();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (pageBitmap != null && getWidth() > 0) {
			int height = pageBitmap.getHeight() * getWidth() / pageBitmap.getWidth();
			canvas.drawBitmap(pageBitmap, null, new Rect(0, 0, getWidth(), height), null);
		}
	}
}
