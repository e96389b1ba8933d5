// Stand-in replacement of the xUtils-style library (com.XUtils) for this build: the method (View, int, KeyEvent) returning boolean handles key events
// of the views with these ids; bound by ViewUtils.inject.
package com.XUtils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnKey {
	int[] value();
}
