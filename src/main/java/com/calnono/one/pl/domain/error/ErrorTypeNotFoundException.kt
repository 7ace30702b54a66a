/*
 * Carries the GlobalErrorType that toAddressable could not match to an AddressableGlobalErrorType
 * entry.
 */
package com.calnono.one.pl.domain.error

import com.calnono.one.domain.error.GlobalErrorType

data class ErrorTypeNotFoundException(val errorType: GlobalErrorType) : IllegalArgumentException()
