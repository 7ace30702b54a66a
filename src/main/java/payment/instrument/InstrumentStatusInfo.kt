/*
 * Reports a payment instrument id and its new status, each possibly null.
 */
package payment.instrument

import pl.tallatia.module.ucp.api.facade.models.PaymentInstrumentStatus

class InstrumentStatusInfo(
    val paymentInstrumentId: String?,
    val newStatus: PaymentInstrumentStatus?
)
