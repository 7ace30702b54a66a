/*
 * Single-method interface, so a filter can be written as a lambda.
 */
package filter

fun interface Filter2 {
    fun isActive(): Boolean
}
