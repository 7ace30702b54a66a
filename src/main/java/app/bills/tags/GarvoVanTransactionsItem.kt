/*
 * Holds default tags for a transaction item's icon, amount and description, each ending in an
 * underscore.
 */
package app.bills.tags

data class GarvoVanTransactionsItem(
    val icon: CharSequence = "transactionsItemIcon_",
    val amount: CharSequence = "transactionsItemAmount_",
    val description: CharSequence = "homeMerchantPeriodicity_",
)
