/*
 * Models the global history filter kinds as a sealed set of seven variants, each carrying a
 * display name. Only Category also carries a categoryId, so a when expression over these variants
 * can be exhaustive.
 */
package app.globalhistory

sealed interface GlobalHistoryFilterItem {
	/**
	 * The name of the filter.
	 */
	val name: String
	
	data class Products(
		override val name: String
	) : GlobalHistoryFilterItem
	
	data class Period(
		override val name: String
	) : GlobalHistoryFilterItem
	
	data class Amount(
		override val name: String
	) : GlobalHistoryFilterItem
	
	data class Type(
		override val name: String
	) : GlobalHistoryFilterItem
	
	data class Category(
		override val name: String,
		val categoryId: String
	) : GlobalHistoryFilterItem
	
	data class State(
		override val name: String
	) : GlobalHistoryFilterItem
	
	data class More(
		override val name: String
	) : GlobalHistoryFilterItem
}
