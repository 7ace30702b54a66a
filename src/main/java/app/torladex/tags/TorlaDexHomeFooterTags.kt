/*
 * Holds default identifier strings for three footer entries; a caller can override any of them by
 * a named argument.
 */
package app.torladex.tags

data class TorlaDexHomeFooterTags(
    val unaccounted: CharSequence = "unaccountedTransactionsLabelFooter",
    val configuration: CharSequence = "configurationLabelFooter",
    val addBank: CharSequence = "addBankAccountLabel"
)
