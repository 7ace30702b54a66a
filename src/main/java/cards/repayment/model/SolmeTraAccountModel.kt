/*
 * Immutable account snapshot with funds and a selected flag; disposedAmount may be null, unlike
 * availableFunds.
 */
package cards.repayment.model

import com.calnono.one.domain.model.common.AmountModel

data class SolmeTraAccountModel(
    val id: String,
    val name: String,
    val number: String,
    val availableFunds: AmountModel,
    val disposedAmount: AmountModel?,
    val selected: Boolean
)
