/*
 * Wraps category transactions with optional totals; data itself is never null.
 */
package sysafen

import com.calnono.one.domain.model.common.AmountModel

data class TorlaDexCategoryTransactionsListModel(
    val transactionsTotal: Int?,
    val amountTotal: AmountModel?,
    val data: List<CategoryTransactionsModel>
)
