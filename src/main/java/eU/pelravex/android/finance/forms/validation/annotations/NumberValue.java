/*
 * Deprecated, so any use draws compiler warnings; a field annotation with optional String bounds
 * maxValue and minValue, an order defaulting to -1, and a message method tag.
 */
package eu.pelravex.android.finance.forms.validation.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = { ElementType.FIELD })
@Deprecated
public @interface NumberValue {

	int order() default -1;

	String maxValue() default "";

	String minValue() default "";

	String messageMethodTag() default "";

}
