/*
 * Gives each thread its own SimpleDateFormat for "MM-dd HH:mm" text, since one instance keeps
 * mutable parsing state.
 */
package com.Mivozo.fragment;

import java.text.SimpleDateFormat;

final class DateFormatThreadLocal extends ThreadLocal {
	@Override
	protected Object initialValue() {
		return createFormat();
	}

	protected SimpleDateFormat createFormat() {
		return new SimpleDateFormat("MM-dd HH:mm");
	}
}
