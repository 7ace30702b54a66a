/*
 * Same two cases as AddressableResult, but the global case carries any GlobalErrorType unfiltered.
 */
package com.calnono.one.pl.domain.error

import com.calnono.one.domain.error.GlobalErrorType

sealed interface DomainResult<out T> {
    data class DomainError<T>(val error: T) : DomainResult<T>

    data class GlobalError(val type: GlobalErrorType) : DomainResult<Nothing>
}
