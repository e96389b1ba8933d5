/*
 * Stand-in for the MuPDF native core (outside code, not rebuilt). It reads the PDF file itself:
 * the outline comes from the bookmark entries (/Title with a /Dest to a page object), pages are
 * the /Type /Page objects in file order. Documents here run no scripts, so no alert ever arises:
 * waitForAlert waits until stopAlerts ends it with null, and replyToAlert has no script to answer.
 */
package com.Obvadex;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MuPDFCore {
	private static final Pattern PAGE_OBJ = Pattern.compile("(\\d+)\\s+0\\s+obj\\s*<<[^>]*?/Type\\s*/Page(?![A-Za-z])");
	private static final Pattern BOOKMARK = Pattern.compile("/Title\\s*\\(([^)]*)\\)[^>]*?/Dest\\s*\\[\\s*(\\d+)\\s+0\\s+R");
	private static final MuPDFAlert STOP = new MuPDFAlert(MuPDFAlert.IconType.Status, MuPDFAlert.ButtonGroupType.Ok, "", "");

	private final String text;
	private final List<String> pageObjects = new ArrayList<String>();
	private final LinkedBlockingQueue<MuPDFAlert> alerts = new LinkedBlockingQueue<MuPDFAlert>();

	public MuPDFCore(String path) throws IOException {
		File file = new File(path);
		byte[] content = new byte[(int) file.length()];
		FileInputStream in = new FileInputStream(file);
		try {
			int read = 0;
			while (read < content.length) {
				int n = in.read(content, read, content.length - read);
				if (n < 0)
					break;
				read += n;
			}
		} finally {
			in.close();
		}
		text = new String(content, "ISO-8859-1");
		if (!text.startsWith("%PDF-"))
			throw new IOException("not a PDF file: " + path);
		for (Matcher m = PAGE_OBJ.matcher(text); m.find();)
			pageObjects.add(m.group(1));
	}

	public int countPages() {
		return Math.max(1, pageObjects.size());
	}

	public OutlineItem[] getOutline() {
		List<OutlineItem> items = new ArrayList<OutlineItem>();
		for (Matcher m = BOOKMARK.matcher(text); m.find();) {
			int page = pageObjects.indexOf(m.group(2));
			items.add(new OutlineItem(0, m.group(1), Math.max(0, page)));
		}
		return items.isEmpty() ? null : items.toArray(new OutlineItem[items.size()]);
	}

	/** Blocks until an alert is queued; null once stopAlerts is called. */
	public MuPDFAlert waitForAlert() {
		try {
			MuPDFAlert alert = alerts.take();
			return alert == STOP ? null : alert;
		} catch (InterruptedException e) {
			return null;
		}
	}

	public void replyToAlert(MuPDFAlert alert) {
	}

	public void stopAlerts() {
		alerts.offer(STOP);
	}
}
