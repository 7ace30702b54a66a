/*
 * Immutable account display values for history details, with resource ids and a bank-logo flag.
 */
package history.details.view

data class HistoryDetailsAccountData(
    val labelRes: Int,
    val nameAddress: String?,
    val accountName: String?,
    val accountNumber: String?,
    val showBankLogo: Boolean,
    val copyAccountNumberContentDescriptionRes: Int,
)
