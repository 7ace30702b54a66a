/*
 * Sealed option type with EmptyOption as a stateless singleton case.
 */
package app.transfers2

sealed class SealedOption {
    object EmptyOption : SealedOption()
}
