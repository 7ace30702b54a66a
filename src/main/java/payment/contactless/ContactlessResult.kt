/*
 * Holds the outcome of a contactless transaction together with its data. Only result and data are
 * readable from outside, while the payment instrument and the transaction stay private.
 */
package payment.contactless

import pl.tallatia.module.ucp.api.facade.models.PaymentInstrument
import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessTransactionResult
import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessTransactionData as D2_2
import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessTransaction as E2_2

class ContactlessResult(
    private val instrument: PaymentInstrument,
    private val information: E2_2,
    val result: ContactlessTransactionResult,
    val data: D2_2
)
