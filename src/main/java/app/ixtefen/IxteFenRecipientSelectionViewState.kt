/*
 * State of the recipient picker; empty starts with no accounts and with isLoading set to true.
 */
package app.ixtefen

import app.accounts2.BankAccountItem

data class IxteFenRecipientSelectionViewState(
    val recipientAccounts: List<BankAccountItem>,
    val isLoading: Boolean
) {
    companion object {
        val empty = IxteFenRecipientSelectionViewState(emptyList(), isLoading = true)
    }
}
