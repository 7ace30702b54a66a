/*
 * Wraps a single payment instrument, which is declared non-null, unlike the other carriers.
 */
package payment.instrument

import pl.tallatia.module.ucp.api.facade.models.PaymentInstrument

class InstrumentHolder(val paymentInstrument: PaymentInstrument)
