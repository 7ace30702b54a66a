/*
 * Holds a loan transaction's display data. It has optional operation and booking dates and a flat
 * list of detail rows.
 */
package loan.transaction

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel

/**
 * Detail rows here are single entries, not pairs, and their titles are plain strings.
 */
data class LoanTransactionContainerItemCompose(
    override val id: String,
    val alias: String,
    val description: String,
    val amount: AmountModel,
    val operationDate: String? = null,
    val bookingDate: String? = null,
    val detailList: List<LoanTransactionDetailItemCompose> = emptyList(),
    val detailLoaded: Boolean = false
) : Identifiable
