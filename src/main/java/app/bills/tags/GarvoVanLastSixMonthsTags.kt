/*
 * Holds a single overridable tag string for a last-six-months title.
 */
package app.bills.tags

data class GarvoVanLastSixMonthsTags(
    val title: CharSequence = "billsLastSixMonthsTitle",
)
