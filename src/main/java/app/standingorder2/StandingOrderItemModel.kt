/*
 * Holds one standing order, identified through Identifiable by id. It carries debtor and creditor
 * accounts, the amount and subject, and either regular or scheduled periodicity.
 */
package app.standingorder2

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel

data class StandingOrderItemModel(
    override val id: String,
    val sourceAccountNumber: String,
    val debtorData: StandingOrderAccountData,
    val creditorData: StandingOrderAccountData,
    val amount: AmountModel,
    val subject: String,
    val isInternalTransfer: Boolean,
    val periodicityData: StandingOrderPeriodicity,
) : Identifiable
