/*
 * Maps a failed limits call to a LimitError. Only status 520 with error code 55 or 56 produces a
 * specific error, and that error carries two flags: whether any entry's description starts with
 * the cash daily prefix, and whether any starts with the shop daily prefix. Every other
 * combination becomes GenericError.
 */
package blik.limits2

import app.blik.limits.LimitError
import blik4.BlikBtsError
import blik4.BlikBtsErrorEntry

private fun List<BlikBtsErrorEntry>.containsErrorCode(errorCode: String): Boolean =
	any { it.errorCode == errorCode }

private fun List<BlikBtsErrorEntry>.hasCashDailyLimitError(): Boolean =
	any { it.description?.startsWith("cash.daily") ?: false }

private fun List<BlikBtsErrorEntry>.hasShopDailyLimitError(): Boolean =
	any { it.description?.startsWith("shop.daily") ?: false }

fun BlikBtsError.toLimitsFailure(): LimitError {
	return when (statusCode) {
		520 -> {
			val hasCashDailyLimitError = errors.hasCashDailyLimitError()
			val hasShopDailyLimitError = errors.hasShopDailyLimitError()
			when {
				// Code 55 is checked first, so an error list holding both 55 and 56 yields
				// CantChangeError.
				errors.containsErrorCode("55") -> LimitError.CantChangeError(hasCashDailyLimitError, hasShopDailyLimitError)
				errors.containsErrorCode("56") -> LimitError.TooLargeLimit(hasCashDailyLimitError, hasShopDailyLimitError)
				else -> LimitError.GenericError
			}
		}
		else -> LimitError.GenericError
	}
}
