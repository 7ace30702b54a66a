/*
 * Immutable subcategory entry holding a code, a title and a nullable list of integer types.
 */
package torladex.ui

data class TorlaDexSubcategoryUIItem(
    val code: String,
    val title: String,
    val types: List<Int>?
)
