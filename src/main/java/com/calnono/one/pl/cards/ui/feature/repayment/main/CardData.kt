/*
 * Holds the card chosen for repayment, with its virtual PAN, masked PAN, disposed amount and
 * linked account number.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main

import com.calnono.one.domain.model.common.AmountModel

data class CardData(
    val selectedCardVpan: String,
    val selectedCardName: String,
    val maskedPan: String,
    val disposedAmount: AmountModel,
    val cardSelectionEnabled: Boolean,
    val relatedAccountNumber: String
){

    companion object {
        /**
         * Unlike AccountData.EMPTY, this blank placeholder leaves card selection enabled, so a
         * user can still pick a card.
         */
        val EMPTY = CardData(
            selectedCardVpan = "",
            selectedCardName = "",
            maskedPan = "",
            disposedAmount = AmountModel(),
            cardSelectionEnabled = true,
            relatedAccountNumber = ""
        )
    }

}
