/*
 * Open base for card and account transactions, exposing description and amount through getters
 * that subclasses override.
 */
package app.bridanix.model

import com.calnono.one.domain.model.common.AmountModel

open class TransactionBridaNixModel(
    private val description: String,
    private val transactionAmount: AmountModel
) {
    open fun getDescription(): String = description

    open fun getTransactionAmount(): AmountModel = transactionAmount
}
