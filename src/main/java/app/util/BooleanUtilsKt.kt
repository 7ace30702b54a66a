/*
 * Returns true only for a non-null true; null and false both give false.
 */
package app.util

fun Boolean?.isTrue() = this == true
