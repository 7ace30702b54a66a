/*
 * Declares the actions and item builders of the account transaction detail screen as one
 * interface, so item builders can report clicks back through it. The implementation shown in
 * AccountTransactionDetailHost turns these calls into tracking events, view-model calls,
 * navigation and shared text.
 */
package com.calnono.one.accounts.ui.feature.transactiondetail

import app.account2.AccountModel
import app.account.model.AccountTransactionDetailModel
import app.account.model.AccountTransactionModel
import app.accounttransaction.items.AccountGalvaRoItem
import app.accounttransaction.items.AccountTransactionItem
import app.accounttransaction.items.RelatedTransactionItem
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.ui.compose.card.BottomAction
import com.calnono.one.ui.compose.card.GalvaRoItemData

interface AccountTransactionDetailCallback {
    /**
     * selectedItemPosition indexes the converted transactions in transactionData, so it must lie
     * within that list, and a null transactionData leaves nothing to select.
     */
    fun onTransactionSelected(transactionData: AccountTransactionDetailViewModel.TransactionsData?, selectedItemPosition: Int)

    fun onOpenPdf()

    /**
     * The callback parameter becomes the listener that the built items report their actions to; it
     * does not have to be the receiver.
     */
    fun buildDetailItems(model: AccountTransactionDetailModel, callback: AccountTransactionDetailCallback, account: AccountModel?): List<AccountTransactionItem>

    fun buildBottomAction(item: AccountGalvaRoItem, itemAction: BottomAction.BottomActionLink, decorator: AccountTransactionDetailDecorator): GalvaRoItemData

    /**
     * In the host implementation, a null transactionDetail shares nothing.
     */
    fun showTransactionDetail(transactions: List<AccountTransactionModel>?, transactionDetail: AccountTransactionDetailModel?)

    fun buildRelatedItem(item: AccountTransactionModel): RelatedTransactionItem

    fun onEasyPayClicked(item: AccountGalvaRoItem)

    fun onRelatedLoaded()

    fun openRelatedTransaction(relatedTransactionList: List<Identifiable>, relatedTransactionItem: RelatedTransactionItem)

    fun openOffer(offer: Offer)

    fun onHelpClicked()

    fun openPurchaseMap()

    fun navigate(option: NavigationOption)

}
