/*
 * Wraps category transactions with optional totals. By default the totals are null and the list is
 * empty.
 */
package incomeexpenses

import com.calnono.one.domain.model.common.AmountModel

data class MyBusinessIncomeAndExpensesCategoryTransactionsListModel(
    val transactionsTotal: Int? = null,
    val amountTotal: AmountModel? = null,
    val data: List<MyBusinessIncomeAndExpensesCategoryTransactionsModel> = emptyList()
)
