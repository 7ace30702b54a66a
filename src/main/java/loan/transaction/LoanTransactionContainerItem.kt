/*
 * Holds one loan transaction's display data. Its detail rows and recipient rows are turned into
 * plain text by buildText.
 */
package loan.transaction

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel

/**
 * By default, details and recipients are empty lists and detailLoaded is false. In each detail
 * pair, the second row may be null.
 */
data class LoanTransactionContainerItem(
    override val id: String,
    val alias: String,
    val description: String,
    val amount: AmountModel,
    val detailList: List<Pair<LoanTransactionDetailItem, LoanTransactionDetailItem?>> = emptyList(),
    val recipientList: List<LoanTransactionDetailItem> = emptyList(),
    val detailLoaded: Boolean = false,
    /**
     * Field to add some info about the item.
     */
    val tag: String? = null
) : Identifiable
