/*
 * Turns a BLIK error into a limit error. Only status 520 counts; code 48 is checked first, then
 * 49, and anything else is generic.
 */
package mappers2

import app.domain.blik.BlikLimitError
import blik4.BlikBtsError

private fun BlikBtsError.hasErrorCode(errorCode: String): Boolean =
    statusCode == 520 && errors.any { it.errorCode == errorCode }

fun BlikBtsError.mapErrorToResult(): BlikLimitError =
    when {
        hasErrorCode("48") -> BlikLimitError.TransactionLimitExceeded
        hasErrorCode("49") -> BlikLimitError.DailyLimitExceeded
        else -> BlikLimitError.GenericError
    }
