/*
 * Groups six CharSequence identifiers, each defaulting to text that begins with "OtherCategory".
 */
package app.torladex.tags

/**
 * As a data class, two instances are equal when all six values are equal.
 */
data class OtherCategoryView(
    val container: CharSequence = "OtherCategoryContainer",
    val title: CharSequence = "OtherCategoryTitle",
    val icon: CharSequence = "OtherCategoryIcon",
    val amount: CharSequence = "OtherCategoryAmount",
    val movements: CharSequence = "OtherCategoryMovements",
    val percentage: CharSequence = "OtherCategoryPercentage"
)
