/*
 * Describes a tenor as an integer period whose unit is a free string.
 */
package app.savings.model

data class SavingTermDetailsTenorModel(
    val period: Int,
    val unit: String
)
