/*
 * Marks a field for ParcelFieldUtils. The converter must have an accessible no-argument
 * constructor unless it is the default.
 */
package com.dorrebex.android.parcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ParcelField {
    Class<? extends FieldConverter> converter() default DefaultFieldConverter.class;
}
