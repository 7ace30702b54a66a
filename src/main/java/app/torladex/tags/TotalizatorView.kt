/*
 * Holds six identifiers, each defaulting to text that begins with "Totalizator". Only the four
 * CharSequence fields accept null.
 */
package app.torladex.tags

data class TotalizatorView(
    val showButton: String = "TotalizatorShowSubcategoriesButton",
    val cardView: String = "TotalizatorCardView",
    val titleIcon: CharSequence? = "TotalizatorTitleIcon",
    val title: CharSequence? = "TotalizatorTitle",
    val totalAmount: CharSequence? = "TotalizatorAmount",
    val forecastLabel: CharSequence? = "TotalizatorForecast"
)
