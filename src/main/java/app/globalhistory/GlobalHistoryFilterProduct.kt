package app.globalhistory

/**
 * Represents a product (account or card) for global history filtering.
 */
data class GlobalHistoryFilterProduct(
	val id: String,
	val name: String,
	val accountNumber: String,
	val logoUrl: String? = null,
	val selected: Boolean = true // Default to selected
	)
