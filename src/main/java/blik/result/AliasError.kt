/*
 * Failure outcomes for alias operations. The interface is sealed, so a when over both cases is
 * exhaustive.
 */
package blik.result

sealed interface AliasError {
    data object AliasNotExistError : AliasError
    data object GenericError : AliasError
}
