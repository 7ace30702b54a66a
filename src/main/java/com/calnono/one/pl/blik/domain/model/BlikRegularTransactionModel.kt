/*
 * Immutable record of one BLIK transaction. It holds title, location, goods, merchant and acquirer
 * data alongside the shared transaction fields.
 */
package com.calnono.one.pl.blik.domain.model

import java.math.BigDecimal
import java.util.Date

data class BlikRegularTransactionModel(
    override val id: Long,
    override val amount: BigDecimal,
    val title: String,
    override val type: BlikTransactionTypeModel,
    val location: String,
    val acquirerId: Int?,
    override val merchantId: String?,
    val goods: String,
    override val date: Date,
    override val time: Date,
    override val authType: String,
    override val authLabel: String,
    override val alias: String,
    val aliasLabel: String,
    override val trustedEntity: BlikTransactionModel.TrustedEntity,
    val merchantShortName: String
) : BlikTransactionModel {

    /**
     * Fixed false: a regular transaction is never deferrable, unlike a recurring one.
     */
    override val isDeferrable: Boolean = false
}
