/*
 * Maps a BLIK BTS error to an account lookup error, reading PSP error codes for only one status.
 */
package app.mapper

import blik.domain.BlikAccountLookupError
import blik4.BlikBtsError
import blik4.BlikBtsErrorEntry

private const val ERROR_STATUS_CODE_OUT_OF_SCA_LIMIT = 520

/**
 * True when any entry comes from system "PSP" with the given code; an empty list gives false.
 */
private fun hasPspError(errors: List<BlikBtsErrorEntry>, errorCode: String) = errors.any { error ->
    error.systemCode == "PSP" && error.errorCode == errorCode
}

internal fun BlikBtsError.toResultState(): BlikAccountLookupError {
    return when (statusCode) {
        // Code "36" is checked before "16", so a 520 response holding both maps to
        // AccountNotFound. Any other status is a generic error.
        ERROR_STATUS_CODE_OUT_OF_SCA_LIMIT -> when {
            hasPspError(errors, "36") -> BlikAccountLookupError.AccountNotFound
            hasPspError(errors, "16") -> BlikAccountLookupError.PspAccountInactive
            else -> BlikAccountLookupError.GenericError
        }
        else -> BlikAccountLookupError.GenericError
    }
}
