/*
 * Runtime field annotation whose maxLength has no default and must be given; order and
 * messageResId default to -1 and messageMethodTag is optional.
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
public @interface MaxLength {

	int order() default -1;

	int maxLength();

	int messageResId() default -1;

	String messageMethodTag() default "";

}
