/*
 * Maps a GlobalErrorType to the AddressableGlobalErrorType entry wrapping it, throwing
 * ErrorTypeNotFoundException when no entry matches.
 */
package com.calnono.one.pl.domain.error

import com.calnono.one.domain.error.GlobalErrorType

internal fun GlobalErrorType.toAddressable(): AddressableGlobalErrorType =
    AddressableGlobalErrorType.entries.firstOrNull { it.errorType == this }
        ?: throw ErrorTypeNotFoundException(this)
