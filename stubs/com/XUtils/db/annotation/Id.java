// Stand-in replacement of the xUtils-style library (com.XUtils) for this build: marks the primary key field of an entity (without it a field named id or _id is the key).
package com.XUtils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Id {
}
