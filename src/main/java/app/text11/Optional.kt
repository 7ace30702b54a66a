/*
 * Wraps a single value of any type, including null, with data-class equality.
 */
package app.text11

internal data class Optional<T : Any?>(val value: T)
