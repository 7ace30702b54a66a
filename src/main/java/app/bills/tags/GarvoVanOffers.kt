/*
 * Holds one overridable tag string for offers in a single-field data class.
 */
package app.bills.tags

data class GarvoVanOffers(
    val offers: CharSequence = "offers_",
)
