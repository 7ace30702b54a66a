package app.globalhistory

import java.math.BigDecimal

/**
 * Represents the value of the amount filter - a simple range model.
 */
data class GlobalHistoryFilterAmount(
	val amountFrom: BigDecimal?,
	val amountTo: BigDecimal?
	)
