/*
 * Holds one basket filter option, unselected by default.
 */
package basket.filter

data class BasketFilterItem(
    val id: String,
    val name: String,
    val isSelected: Boolean = false
)
