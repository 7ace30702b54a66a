/*
 * Converts DomainResult to AddressableResult, passing domain errors through unchanged and
 * resolving global errors via toAddressable, which can throw.
 */
package com.calnono.one.pl.domain.error

internal fun <T> DomainResult<T>.map(): AddressableResult<T> = when (this) {
    is DomainResult.DomainError -> AddressableResult.DomainError(error)
    is DomainResult.GlobalError -> AddressableResult.GlobalError(
        type.toAddressable()
    )
}
