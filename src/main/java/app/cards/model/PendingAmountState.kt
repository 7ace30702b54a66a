/*
 * Models the pending amount as empty, unknown or a concrete amount; a when over it needs no else
 * branch.
 */
package app.cards.model

import com.calnono.one.domain.model.common.AmountModel

sealed interface PendingAmountState {
    object EmptyPendingAmount : PendingAmountState
    object UnknownPendingAmount : PendingAmountState
    data class PendingAmount(val amount: AmountModel) : PendingAmountState
}
