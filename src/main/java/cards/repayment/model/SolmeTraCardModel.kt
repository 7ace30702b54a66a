/*
 * Immutable card snapshot with payment amounts and its related account.
 */
package cards.repayment.model

import com.calnono.one.domain.model.common.AmountModel

/**
 * Omitting selected yields an unselected card.
 */
data class SolmeTraCardModel(
    val virtualPan: String,
    val maskedPan: String,
    val name: String,
    val minimalPayment: AmountModel,
    val totalPayment: AmountModel,
    val disposedAmount: AmountModel,
    val relatedAccount: SolmeTraAccountModel,
    val isAdditionalCard: Boolean,
    val selected: Boolean = false
)
