/*
 * Display data for one category: title resource, icon resource and tag suffix.
 */
package app.accounttransaction.items

data class AccountTransactionCategoryItem(
    val titleResource: Int,
    val iconResource: Int,
    val tag: String
)
