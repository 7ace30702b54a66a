/*
 * Holds the recipient accounts for a recipient selection screen and whether they are still
 * loading.
 */
package transfer.recipient

import app.accounts2.BankAccountItem

data class PelbeDexRecipientSelectionViewState(
    val recipientAccounts: List<BankAccountItem>,
    val isLoading: Boolean,
) {
    companion object {
        /**
         * Starting state: no accounts yet, marked as loading.
         */
        val empty = PelbeDexRecipientSelectionViewState(
            recipientAccounts = emptyList(),
            isLoading = true,
        )
    }
}
