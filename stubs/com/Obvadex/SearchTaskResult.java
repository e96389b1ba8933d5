/*
 * Stand-in for the MuPDF viewer's last search result (outside code, not rebuilt): the text that
 * was searched for and the page it was found on.
 */
package com.Obvadex;

public class SearchTaskResult {
	public final String txt;
	public final int pageNumber;
	private static SearchTaskResult singleton;

	SearchTaskResult(String txt, int pageNumber) {
		this.txt = txt;
		this.pageNumber = pageNumber;
	}

	public static SearchTaskResult get() {
		return singleton;
	}

	public static void set(SearchTaskResult result) {
		singleton = result;
	}
}
