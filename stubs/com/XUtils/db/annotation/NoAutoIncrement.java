// Stand-in replacement of the xUtils-style library (com.XUtils) for this build: the int/long key is given by the code, not numbered by SQLite.
package com.XUtils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NoAutoIncrement {
}
