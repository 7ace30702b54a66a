/*
 * Marker annotation with no members, kept only in source and dropped at compile time.
 */
package eu.pelravex.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SomeShit {

}
