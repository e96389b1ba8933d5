// Stand-in replacement of the xUtils-style library (com.XUtils) for this build: the listener that
// ViewUtils sets on a view; it calls the annotated method of the handler object.
package com.XUtils;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class ViewEventListener implements View.OnClickListener, View.OnKeyListener,
		View.OnTouchListener {

	private final Object handler;
	private final Method method;

	ViewEventListener(Object handler, Method method) {
		this.handler = handler;
		this.method = method;
		method.setAccessible(true);
	}

	public void onClick(View v) {
		call(v);
	}

	public boolean onKey(View v, int keyCode, KeyEvent event) {
		return call(v, keyCode, event);
	}

	public boolean onTouch(View v, MotionEvent event) {
		return call(v, event);
	}

	private boolean call(Object... args) {
		try {
			Object r = method.invoke(handler, args);
			return r instanceof Boolean && (Boolean) r;
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
