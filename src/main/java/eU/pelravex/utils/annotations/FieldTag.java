/*
 * Field annotation, kept at runtime for reflection, whose value is the key under which that single
 * field is stored.
 */
package eu.pelravex.utils.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Key under which to store single field/property.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface FieldTag {
	String value();
}
