/*
 * Wraps a regular transaction and adds recurring-billing details: seller, icon name and a
 * RecurringBilling mode. Every shared transaction property delegates to the wrapped model, so id,
 * amount, dates, type, alias and auth data come only from it. The invitation, forced-manual and
 * deferrable flags are computed once at construction from the type and mode.
 */
package com.calnono.one.pl.blik.domain.model

import blik2.RecurringBilling
import java.math.BigDecimal
import java.util.Date

data class BlikRecurringTransactionModel(
    private val regularTransactionModel: BlikRegularTransactionModel,
    val seller: String,
    val iconName: String,
    val mode: RecurringBilling
) : BlikTransactionModel {

    override val merchantId: String?
        get() = regularTransactionModel.merchantId
    override val trustedEntity: BlikTransactionModel.TrustedEntity
        get() = regularTransactionModel.trustedEntity
    val aliasLabel: String
        get() = regularTransactionModel.aliasLabel

    override val alias: String
        get() = regularTransactionModel.alias
    override val amount: BigDecimal
        get() = regularTransactionModel.amount

    override val date: Date
        get() = regularTransactionModel.date

    override val id: Long
        get() = regularTransactionModel.id

    override val time: Date
        get() = regularTransactionModel.time

    override val type: BlikTransactionTypeModel
        get() = regularTransactionModel.type
    override val authType: String
        get() = regularTransactionModel.authType
    override val authLabel: String
        get() = regularTransactionModel.authLabel

    override fun hasAuthLabel(): Boolean = regularTransactionModel.hasAuthLabel()

    // Every type other than an automatic payment is treated as an invitation
    val isInvitation: Boolean = type != BlikTransactionTypeModel.AUTO_PAYMENT

    /**
     * True only for an AUTO_PAYMENT whose mode is not RecurringBilling.Monthly; any invitation
     * gives false.
     */
    val isForcedManualPayment: Boolean = !isInvitation && mode !is RecurringBilling.Monthly

    /**
     * An invitation is never deferrable, and an AUTO_PAYMENT is deferrable only when its mode's
     * isDeferrable is true.
     */
    override val isDeferrable: Boolean = !isInvitation && mode.isDeferrable
}
