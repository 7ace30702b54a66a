/*
 * Holds the alias outcomes; only an unspecified outcome is defined.
 */
package blik2

sealed interface AliasOutcome {
    object Unspecified : AliasOutcome
}
