/*
 * Holds one overridable tag string, defaulting to merchantHeaderTitle_.
 */
package app.bills.tags

data class GarvoVanGeneric(
    val message: CharSequence = "merchantHeaderTitle_",
)
