/*
 * Wraps a card transaction for rule matching, passing description and amount to the base class and
 * keeping a card type that only toString reads.
 */
package app.bridanix.model

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.repository.bridanix.CardType

data class CardTransactionBridaNixModel(
    private val description: String,
    private val transactionAmount: AmountModel,
    private val cardType: CardType
) : TransactionBridaNixModel(description, transactionAmount) {
    /**
     * These overrides return this class's private properties, which hold the same values given to
     * the base constructor.
     */
    override fun getDescription(): String = description

    override fun getTransactionAmount(): AmountModel = transactionAmount

    override fun toString(): String =
        "CardTransactionBridaNixModel(description=$description, transactionAmount=$transactionAmount, cardType=$cardType)"
}
