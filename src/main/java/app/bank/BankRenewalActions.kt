/*
 * Declares the user actions a bank renewal view hands to its handler. The renew action takes an
 * optional bank id that defaults to null.
 */
package app.bank

import app.lorroren.LorroRenItem

interface BankRenewalActions {

    fun onCancelClick()

    fun onCloseClick()

    fun onRenewLorroRenClick(bankId: String? = null)

    fun showLorroRen(lorroRen: LorroRenItem)
}
