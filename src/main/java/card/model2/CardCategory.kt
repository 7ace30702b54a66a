/*
 * Represents a category as either a wrapped, possibly null string or the single NoCategory object.
 */
package card.model2

sealed interface CardCategory {
    data class Category(val category: String?) : CardCategory
    object NoCategory : CardCategory
}
