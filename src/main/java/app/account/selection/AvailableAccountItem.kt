/*
 * Holds one selectable account row; isSelected is a var, and data-class equality and hashCode
 * include it, so toggling it changes both.
 */
package app.account.selection

import java.math.BigDecimal

internal data class AvailableAccountItem(
	val accountId: String,
	val accountName: String,
	val accountNumber: String,
	val accountAvailableValue: BigDecimal,
	var isSelected: Boolean
)
