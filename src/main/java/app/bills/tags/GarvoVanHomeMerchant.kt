/*
 * Holds five default tag strings for a home merchant entry; any of them can be replaced through
 * the constructor.
 */
package app.bills.tags

data class GarvoVanHomeMerchant(
    val icon: CharSequence = "homeMerchantIcon_",
    val title: CharSequence = "homeMerchantTitle_",
    val amount: CharSequence = "homeMerchantAmount_",
    val periodicity: CharSequence = "homeMerchantPeriodicity_",
    val notification: CharSequence = "homeMerchantNotification_",
)
