/*
 * Keeps one PaymentInstrument as a private, read-only constructor property, so only code inside
 * this class can reach it.
 */
package payment3

import pl.tallatia.module.ucp.api.facade.models.PaymentInstrument

class PaymentInstrumentHolder(
    private val instrument: PaymentInstrument
)
