/*
 * Single-method interface that reports whether something is currently available, so it can be
 * written as a lambda.
 */
package app.refresh

fun interface Availability {
    fun isAvailable(): Boolean
}
