/*
 * Marker annotation with no members, allowed on constructors, methods, types and packages.
 */
package com.dorrebex.debug;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * SOURCE retention means the compiler drops it, so it never reaches class files or reflection.
 */
@Retention(value = RetentionPolicy.SOURCE)
@Target(value = { ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.TYPE, ElementType.PACKAGE })
public @interface DebugHelper {
}
