/*
 * Maps a BLIK error DTO to an authorization error by its numeric code.
 */
package app.mapper

import blik.domain.BlikAuthError
import com.calnono.one.pl.data.remote.blik.dto.BlikErrorDto

internal fun BlikErrorDto.toBlikErrorStatus(): BlikAuthError {
    return when (errorCode2) {
        // Codes 17 and 43 mean the limit was exceeded; every other code is generic.
        17, 43 -> BlikAuthError.LimitExceeded
        else -> BlikAuthError.GenericError
    }
}
