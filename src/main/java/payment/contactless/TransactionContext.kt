/*
 * Bundles the payment instrument, the contactless transaction and its data. All three are private,
 * so no code outside the class can read them.
 */
package payment.contactless

import pl.tallatia.module.ucp.api.facade.models.PaymentInstrument
import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessTransactionData as D2_2
import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessTransaction as E2_2

class TransactionContext(
    private val instrument: PaymentInstrument,
    private val information: E2_2,
    private val data: D2_2
)
