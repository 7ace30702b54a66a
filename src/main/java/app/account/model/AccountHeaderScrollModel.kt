/*
 * Immutable data class bundling alias, amount text, filter integer and description.
 */
package app.account.model

data class AccountHeaderScrollModel(
    val alias: String,
    val amount: CharSequence,
    val textFilter: Int,
    val contentDescription: String
)
