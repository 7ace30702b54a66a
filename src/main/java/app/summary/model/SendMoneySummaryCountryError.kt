/*
 * Content for a country error. Title and description default to null, and the icon defaults to 0.
 */
package app.summary.model

data class SendMoneySummaryCountryError(
    val title: CharSequence? = null,
    val description: CharSequence? = null,
    val icon: Int = 0
)
