/*
 * Marker on a type, visible at runtime, that names the ActionResolver class to use for it. Because
 * it is inherited, subclasses of an annotated class report it too.
 */
package com.dorrebex.android.actions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import com.dorrebex.android.actions.ActionResolver;

@Inherited
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultResolver {

    Class<? extends ActionResolver> resolver();

}
