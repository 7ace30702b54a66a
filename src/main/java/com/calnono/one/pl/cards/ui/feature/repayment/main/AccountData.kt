/*
 * Holds the source account shown for a repayment, with its name, masked number and available
 * funds.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main

import com.calnono.one.domain.model.common.AmountModel

data class AccountData(
    val accountId: String,
    val accountName: String,
    val maskedNumber: String,
    val availableFunds: AmountModel,
    val accountSelectionEnabled: Boolean
){

    companion object {
        /**
         * This blank placeholder has empty strings, a default AmountModel and account selection
         * switched off.
         */
        val EMPTY = AccountData(
            accountId = "",
            accountName = "",
            maskedNumber = "",
            availableFunds = AmountModel(),
            accountSelectionEnabled = false
        )
    }

}
