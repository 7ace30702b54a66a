/*
 * Pairs an optional payment instrument with its number of transaction credentials.
 */
package payment.instrument

import pl.tallatia.module.ucp.api.facade.models.PaymentInstrument

class InstrumentCredentialsInfo(
    val paymentInstrument: PaymentInstrument?,
    private val numberOfTransactionCredentials: Int
)
