/*
 * Holds two overridable tag strings for a merchant header: a title and a subtitle.
 */
package app.bills.tags

data class GarvoVanMerchantHeader(
    val title: CharSequence = "merchantHeaderTitle_",
    val subtitle: CharSequence = "merchantHeaderSubtitle_"
)
