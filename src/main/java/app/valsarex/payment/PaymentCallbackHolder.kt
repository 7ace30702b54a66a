/*
 * Holds at most one pending payment status callback, in app scope, and delivers a final status to
 * it once.
 */
package app.valsarex.payment

import injection.config.AppScope as b_2
import eu.pelravex.vas.mcommerceapi.payment.PaymentCallback.PaymentStatusCallback
import eu.pelravex.vas.mcommerceapi.payment.PaymentStatus

@b_2
class PaymentCallbackHolder {

    var callback: PaymentStatusCallback? = null

    /**
     * Does nothing when no callback is stored. Clearing the callback after delivery means a
     * repeated call reports nothing.
     */
    fun completePayment(status: PaymentStatus) {
        callback?.onStatus(status)
        callback = null
    }
}
