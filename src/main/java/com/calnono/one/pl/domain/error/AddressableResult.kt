/*
 * Two error outcomes: a feature-specific domain error, or a global error limited to addressable
 * types.
 */
package com.calnono.one.pl.domain.error

sealed interface AddressableResult<out T> {
    data class DomainError<T>(val error: T) : AddressableResult<T>

    data class GlobalError(val type: AddressableGlobalErrorType) : AddressableResult<Nothing>
}
