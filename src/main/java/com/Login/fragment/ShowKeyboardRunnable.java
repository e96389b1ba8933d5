/*
 * Deferred task that shows the soft keyboard for the share fragment's comment field, reached
 * through the click listener that scheduled it.
 */
package com.Login.fragment;

class ShowKeyboardRunnable implements Runnable {
	final ShareItemClickListener itemListener;

	ShowKeyboardRunnable(ShareItemClickListener itemListener) {
		this.itemListener=itemListener;
	}

	@Override
	public void run() {
		itemListener.fragment.keyboardHelper.showKeyboard(itemListener.fragment.commentEdit);
	}
}
