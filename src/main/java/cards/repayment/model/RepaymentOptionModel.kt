/*
 * Immutable value pairing a repayment type with an amount and a selected flag.
 */
package cards.repayment.model

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.cards.domain.model.operative.creditcardrepayment.SolmeTraTypeModel

data class RepaymentOptionModel(
    val type: SolmeTraTypeModel,
    val amount: AmountModel,
    val selected: Boolean
)
