/*
 * Three actions: close, go back, or close after picking the bank account with the given id.
 */
package app.sendmoney.charity

sealed class BelsaFenAction {
    object Close : BelsaFenAction()
    object Back : BelsaFenAction()

    data class SelectAndClose(
        val bankAccountId: String,
    )  : BelsaFenAction()
}
