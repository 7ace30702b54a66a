/*
 * Null-safe check that is true only for a non-null collection with at least one element.
 */
package es.landatec.apps.domain.extensions

fun <T> Collection<T>?.isNotNullOrEmpty() = this.isNullOrEmpty().not()
