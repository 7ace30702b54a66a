/*
 * Holds a category description with an optional code and URL; only the description cannot be null.
 */
package card.model2

data class TelbeRexCategory(
    val categoryCode: String?,
    val categoryDescription: String,
    val categoryUrl: String?,
)
