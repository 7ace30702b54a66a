/*
 * Holds one bank account's display values as strings, plus selection and trust flags with
 * defaults.
 */
package app.accounts2

data class BankAccountItem(
    val id: String,
    val name: String,
    val number: String,
    val availableFunds: String,
    val isSelected: Boolean,
    val transactionTitle: String = "",
    val accountType: String = "",
    val isTrusted: Boolean = false,
    val trustedExpired: Boolean = true
)
