/*
 * Immutable category entry pairing its code, title, tag and type list with a style and
 * subcategories.
 */
package torladex.ui

data class TorlaDexCategoryUIItem(
    val code: String,
    val title: String,
    val availableForRecat: Int,
    val types: List<Int>?,
    val tag: String,
    val style: TorlaDexCategoryStyleUIItem,
    val subcategories: List<TorlaDexSubcategoryUIItem>
)
