/*
 * Holds what the summary screen shows: the amount, the customer type, the login context and the
 * transaction kind. A regular kind carries the trusted entity and a recurring kind carries the
 * invitation flag.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.summary

import com.calnono.one.pl.blik.domain.model.BlikCustomerCategoryModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import java.math.BigDecimal

data class EvtaRelSummaryViewState(
    val isBeforeLoginContext: Boolean,
    val customerType: BlikCustomerCategoryModel,
    val transactionAmount: BigDecimal,
    val transactionType: TransactionType
) {
    /**
     * Because it is sealed, a when over it must handle both kinds.
     */
    sealed interface TransactionType {
        data class Regular(val trustedEntity: BlikTransactionModel.TrustedEntity) : TransactionType
        data class Recurring(val isInvitation: Boolean) : TransactionType
    }
}
