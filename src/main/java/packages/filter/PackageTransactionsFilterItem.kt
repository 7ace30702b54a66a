/*
 * Filter option for package transactions: an id, a display name and a selection flag that defaults
 * to false.
 */
package packages.filter

data class PackageTransactionsFilterItem(
    val id: String,
    val name: String,
    val isSelected: Boolean = false
)
