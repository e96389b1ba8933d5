/*
 * Stand-in for the MuPDF viewer's outline entry (outside code, not rebuilt): a bookmark title and
 * the page (from 0) it points to.
 */
package com.Obvadex;

public class OutlineItem {
	public final int level;
	public final String title;
	public final int page;

	OutlineItem(int level, String title, int page) {
		this.level = level;
		this.title = title;
		this.page = page;
	}
}
