/*
 * Stand-in for the MuPDF viewer's outline hand-over (outside code, not rebuilt): the viewer puts
 * the document's outline here before it starts OutlineActivity.
 */
package com.Obvadex;

public class OutlineActivityData {
	public OutlineItem[] items;
	private static OutlineActivityData singleton;

	public static OutlineActivityData get() {
		if (singleton == null)
			singleton = new OutlineActivityData();
		return singleton;
	}
}
