/*
 * One detail row whose title is localized text, resolved when it is formatted.
 */
package loan.transaction

import app.strings.LocalizedText

data class LoanTransactionDetailItem(
    val title: LocalizedText,
    val value: String,
    val tag: String?
)
