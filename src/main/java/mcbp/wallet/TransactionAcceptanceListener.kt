/*
 * Returns the McbpAdvice to apply, given the recommended advice, transaction data and the
 * user-authentication flag.
 */
package mcbp.wallet

import app.transaction.McbpTransactionData
import pl.tallatia.sdk.mdes.mc.facade.model.transaction.McbpAdvice

interface TransactionAcceptanceListener {
    fun resolveAdvice(
        isUserAuthenticated: Boolean,
        recommendedAdvice: McbpAdvice,
        transactionInformation: McbpTransactionData
    ): McbpAdvice
}
