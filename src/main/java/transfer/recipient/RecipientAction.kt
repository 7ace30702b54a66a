/*
 * Closed set of user actions on the recipient screen.
 */
package transfer.recipient

import app.accounts2.BankAccountItem

sealed class RecipientAction {
    /**
     * The only action that carries data: the chosen account.
     */
    data class Close(val bankAccount: BankAccountItem): RecipientAction()

    object Back: RecipientAction()

    object Confirm: RecipientAction()
}
