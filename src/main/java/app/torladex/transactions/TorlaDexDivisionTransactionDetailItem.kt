/*
 * Immutable record of one transaction line: id, title, amount, nullable category and an isParent
 * flag, compared by all five fields.
 */
package app.torladex.transactions

import com.calnono.one.domain.model.common.AmountModel
import sysafen.TorlaDexCategoryModel as TorlaDexCategory

internal data class TorlaDexDivisionTransactionDetailItem(
    val id: String,
    val title: String,
    val category: TorlaDexCategory?,
    val transactionAmount: AmountModel,
    val isParent: Boolean
)
