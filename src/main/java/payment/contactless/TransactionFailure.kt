/*
 * Carries the exception of a failed transaction, while its payment instrument stays private.
 */
package payment.contactless

import pl.tallatia.module.ucp.api.facade.models.PaymentInstrument

class TransactionFailure(
    private val instrument: PaymentInstrument,
    val exception: Exception
)
