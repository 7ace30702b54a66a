/*
 * Lists the global error types with an addressable counterpart; toAddressable throws for any type
 * not listed here.
 */
package com.calnono.one.pl.domain.error

import com.calnono.one.domain.error.GlobalErrorType

enum class AddressableGlobalErrorType(val errorType: GlobalErrorType) {
    NETWORK_UNAVAILABLE(GlobalErrorType.NETWORK_UNAVAILABLE),
    GENERIC_ERROR(GlobalErrorType.GENERIC_ERROR)
}
