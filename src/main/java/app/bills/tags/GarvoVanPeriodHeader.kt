/*
 * Holds one overridable tag string, the title of a period header.
 */
package app.bills.tags

data class GarvoVanPeriodHeader(
    val title: CharSequence = "merchantPeriodHeader_"
)
