/*
 * Annotation that attaches a required message string to a method, kept at runtime so reflection
 * can read it.
 */
package eu.pelravex.android.finance.forms.validation.message;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Message {
    public String value();
}
