/*
 * Closed set of selection actions; only Close carries a chosen bank account.
 */
package app.ixtefen

import app.accounts2.BankAccountItem

sealed class IxteFenSelectionAction {
    data class Close(val bankAccount: BankAccountItem) : IxteFenSelectionAction()

    object Reset : IxteFenSelectionAction()

    object Confirm : IxteFenSelectionAction()
}
