/*
 * Bundles seven overridable tag strings for one merchant item, covering its icon, title, subtitle,
 * total, total label, amount and an inactive marker.
 */
package app.bills.tags

data class GarvoVanMerchantItem(
    val icon: CharSequence = "merchantItemIcon_",
    val title: CharSequence = "merchantItemTitle_",
    val subtitle: CharSequence = "merchantItemSubtitle_",
    val total: CharSequence = "merchantItemTotal_",
    val totalLabel: CharSequence = "merchantItemTotalLabel_",
    val amount: CharSequence = "merchantItemAmount_",
    val inactive: CharSequence = "merchantItemInactive_"
)
