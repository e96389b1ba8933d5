// Stand-in replacement of the xUtils-style library (com.XUtils) for this build: the field gets the
// view with this id when ViewUtils.inject runs.
package com.XUtils.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
	int value();
}
