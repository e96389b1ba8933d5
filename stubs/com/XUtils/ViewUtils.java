// Stand-in replacement of the xUtils-style library (com.XUtils) for this build: fills the
// @ViewInject fields of an object with views found by id, and sets listeners that call its
// @OnClick/@OnKey/@OnTouch methods. Fields and methods of superclasses count too.
package com.XUtils;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.XUtils.view.annotation.ViewInject;
import com.XUtils.view.annotation.event.OnClick;
import com.XUtils.view.annotation.event.OnKey;
import com.XUtils.view.annotation.event.OnTouch;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ViewUtils {

	private ViewUtils() { }

	public static void inject(Activity activity) {
		inject(activity, activity.getWindow().getDecorView());
	}

	public static void inject(View view) {
		inject(view, view);
	}

	/** handler holds the annotations; its views are looked up under root. */
	public static void inject(Object handler, View root) {
		for (Class<?> c = handler.getClass(); c != null && !isFramework(c); c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				ViewInject vi = f.getAnnotation(ViewInject.class);
				View v = vi == null ? null : root.findViewById(vi.value());
				if (v != null) {
					try {
						f.setAccessible(true);
						f.set(handler, v);
					} catch (IllegalAccessException | IllegalArgumentException e) {
						Log.e("ViewUtils", "cannot inject " + f, e);
					}
				}
			}
			for (Method m : c.getDeclaredMethods()) {
				OnClick click = m.getAnnotation(OnClick.class);
				OnKey key = m.getAnnotation(OnKey.class);
				OnTouch touch = m.getAnnotation(OnTouch.class);
				ViewEventListener l = click == null && key == null && touch == null ? null
						: new ViewEventListener(handler, m);
				for (int id : click == null ? new int[0] : click.value()) {
					View v = root.findViewById(id);
					if (v != null) {
						v.setOnClickListener(l);
					}
				}
				for (int id : key == null ? new int[0] : key.value()) {
					View v = root.findViewById(id);
					if (v != null) {
						v.setOnKeyListener(l);
					}
				}
				for (int id : touch == null ? new int[0] : touch.value()) {
					View v = root.findViewById(id);
					if (v != null) {
						v.setOnTouchListener(l);
					}
				}
			}
		}
	}

	private static boolean isFramework(Class<?> c) {
		String n = c.getName();
		return n.startsWith("android.") || n.startsWith("java.") || n.startsWith("androidx.");
	}
}
