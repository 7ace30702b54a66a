/*
 * Pairs an abort reason with the exception behind it. Both are public, while the payment
 * instrument stays private.
 */
package payment.contactless

import pl.tallatia.module.ucp.api.facade.models.PaymentInstrument
import pl.tallatia.module.ucp.api.facade.models.TransactionAbortReason

class TransactionAbort(
    private val instrument: PaymentInstrument,
    val abortReason: TransactionAbortReason,
    val exception: Exception
)
