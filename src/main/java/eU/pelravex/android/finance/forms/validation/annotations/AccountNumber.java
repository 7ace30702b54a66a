/*
 * Field annotation kept at runtime for reflection, carrying an optional order, message resource id
 * and message method tag; both ints default to -1.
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
public @interface AccountNumber {

	int order() default -1;

	int messageResId() default -1;

	String messageMethodTag() default "";

}
