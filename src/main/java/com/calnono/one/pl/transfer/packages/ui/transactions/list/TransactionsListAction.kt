/*
 * Actions of the transactions list screen: refresh, go back, open details for a selected key id,
 * or move a given transaction.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list

import packages.model.TransactionItemModel

sealed class TransactionsListAction{
    object Refresh : TransactionsListAction()
    object Back : TransactionsListAction()
    data class OpenPackageTransactionsDetailsFragment(val selectedKeyId: Long) : TransactionsListAction()
    data class MoveTransaction(val transactionItemModel: TransactionItemModel) : TransactionsListAction()
}
