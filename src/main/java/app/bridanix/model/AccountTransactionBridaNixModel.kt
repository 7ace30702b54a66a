/*
 * Wraps an account transaction for rule matching, overriding the base getters with its own
 * constructor properties and adding an optional balance.
 */
package app.bridanix.model

import com.calnono.one.domain.model.common.AmountModel

data class AccountTransactionBridaNixModel(
    private val description: String,
    private val transactionAmount: AmountModel,
    private val accountBalance: Double?
): TransactionBridaNixModel(description, transactionAmount){
    override fun getDescription(): String = description

    override fun getTransactionAmount(): AmountModel = transactionAmount

    /**
     * The balance is nullable, so callers must handle its absence.
     */
    fun getAccountBalance(): Double? = accountBalance

    override fun toString(): String =
            "AccountTransactionBridaNixModel(description=$description, transactionAmount=$transactionAmount, accountBalance=$accountBalance)"
}
