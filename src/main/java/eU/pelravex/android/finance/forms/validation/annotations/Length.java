/*
 * Deprecated, so any use draws compiler warnings; a field annotation holding an order, a minimum
 * and a maximum length, each -1 unless set, plus a message method tag.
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
public @interface Length {

	int order() default -1;

	int minLength() default -1;

	int maxLength() default -1;

	String messageMethodTag() default "";
	
}
