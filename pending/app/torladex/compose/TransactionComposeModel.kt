/*
 * Bundles the category-transaction screen state with the callbacks a composable needs; the three
 * link actions are nullable, and showActionLinkPdf defaults to false.
 */
package app.torladex.compose

import com.calnono.one.torladex.ui.feature.transaction.category.TorlaDexCategoryTransactionViewModel
import torladex.ui.TransactionsListItem.TransactionsItem as TransactionItem

data class TransactionComposeModel(
    val data: TorlaDexCategoryTransactionViewModel.StateTransaction,
    val itemAction: (TransactionItem) -> Unit,
    val onEditCategory: (TransactionItem) -> Unit,
    val onEditDate: (TransactionItem) -> Unit,
    val actionLinkPdf: (() -> Unit)?,
    val actionLinkExcel: (() -> Unit)?,
    val actionLinkFilter: (() -> Unit)?,
    val showActionLinkPdf: Boolean = false,
)
