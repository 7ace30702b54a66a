/*
 * Bundles a transaction's outcome, terminal advice options and McbpTransactionData; the
 * transaction ID stays private and is not exposed.
 */
package app.transaction

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome
import pdfBase64.AdviceOptions

class TransactionContext(
    val outcome: TransactionOutcome,
    val terminalInformation: AdviceOptions,
    val transactionInformation: McbpTransactionData,
    private val transactionId: ByteArray
)
