/*
 * Groups default string tags for a title, a message and two period selectors, each overridable per
 * instance.
 */
package app.bills.tags

data class GarvoVanNordaRelTags(
    val title: CharSequence = "nordaRelTitle",
    val message: CharSequence = "nordaRelMessage",
    val currentMonthSelector: CharSequence = "nordaRelCurrentMonthSelector",
    val last30DaysSelector: CharSequence = "temporalSelectionLast30DaysSelector"
)
