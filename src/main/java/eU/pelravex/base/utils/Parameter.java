/*
 * Runtime-retained field annotation that gives a field a parameter name; required defaults to
 * true, and @Inherited has no effect because it applies only to class annotations.
 */
package eu.pelravex.base.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Adnotacja oznaczająca pole jako parametr.
 */
@Inherited
@Retention(value = RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Parameter {
    String name();

    boolean required() default true;
}
