/*
 * Field annotation kept at runtime, so reflection can read the state name given on each annotated
 * field.
 */
package eu.pelravex.utils.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(value={ ElementType.FIELD })
public @interface SaveState {
	// Has no default, so every use must supply a name.
	String name();
}
