/*
 * Holds overridable tag strings for an annual period header's title and icon.
 */
package app.bills.tags

data class GarvoVanAnnualPeriodHeader(
    val title: CharSequence = "annualMerchantHeaderTitle_",
    val icon: CharSequence = "annualMerchantHeaderIcon_"
)
