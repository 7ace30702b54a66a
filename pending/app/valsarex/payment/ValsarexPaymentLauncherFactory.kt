/*
 * Implements `PaymentProcessor` by returning a new `ValsarexPaymentLauncher` for every
 * `startPayment` call. Every launcher receives this factory's context and its single
 * `PaymentCallbackHolder`, which is where the status callback waits until the payment completes.
 */
package app.valsarex.payment

import android.content.Context
import eu.pelravex.vas.mcommerceapi.payment.PaymentCallback
import eu.pelravex.vas.mcommerceapi.payment.PaymentCallback.PaymentStatusCallback
import eu.pelravex.vas.mcommerceapi.payment.PaymentProcessor
import app.widget2.WidgetMarker

class ValsarexPaymentLauncherFactory internal constructor(
    private val context: Context,
    private val paymentCallback: PaymentCallbackHolder,
) : PaymentProcessor {
    override fun startPayment(
        paymentModuleCode: String,
        callback: PaymentStatusCallback,
        uiHelper: WidgetMarker,
    ): PaymentCallback = ValsarexPaymentLauncher(
        callback = callback,
        context = context,
        paymentCallback = paymentCallback,
    )
}
