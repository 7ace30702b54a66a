/*
 * Sealed supertype exposing a single label string to its implementers.
 */
package norteto

sealed interface Labeled {
    val label: String
}
