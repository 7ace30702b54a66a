/*
 * Marks methods with an event name that is kept at runtime, so reflection can find the method to
 * run for a named event; @Inherited has no effect on method annotations.
 */
package eu.pelravex.android.finance.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface DialogEventCallback {
    String eventName();
}
