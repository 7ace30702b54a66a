/*
 * Links an optional payment instrument to the error message and exception describing its failure.
 */
package payment.instrument

import pl.tallatia.module.ucp.api.facade.models.PaymentInstrument

class InstrumentFailure(
    val paymentInstrument: PaymentInstrument?,
    private val errorMessage: String?,
    val exception: Exception?
)
