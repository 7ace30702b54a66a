/*
 * Final step after payment for autopay. It maps each payment outcome to a view result, writes it
 * into a result intent and finishes. Failures finish with RESULT_CANCELED and a
 * PaymentFailedStatus carrying "PAYMENT_FAILED". Status and order-result callbacks both finish
 * with RESULT_OK and the received status.
 */
package eu.pelravex.vas.standalone.autopay

import android.app.Activity
import android.content.Intent
import eu.pelravex.vas.action2.DynamicActionIntentManipulator
import eu.pelravex.vas.invoices.ResultMapper
import eu.pelravex.vas.impl.order.BeforePaymentActivity
import status.PaymentFailedStatus
import eu.pelravex.vas.mcommerceapi.payment.PaymentStatus

class AutopayPaymentActivity : BeforePaymentActivity() {

    override fun onPaymentFailed() {
        finishWithStatus(Activity.RESULT_CANCELED, PaymentFailedStatus("PAYMENT_FAILED"))
    }

    override fun showStatus(paymentStatus: PaymentStatus) {
        finishWithStatus(Activity.RESULT_OK, paymentStatus)
    }

    override fun showOrderResult(paymentStatus: PaymentStatus) {
        finishWithStatus(Activity.RESULT_OK, paymentStatus)
    }

    private fun finishWithStatus(resultCode: Int, paymentStatus: PaymentStatus) {
        // ResultMapper converts the status into a dynamic action. The caller can read it back with
        // DynamicActionIntentManipulator.fromIntent.
        val result = ResultMapper.toViewResult(this, paymentStatus)
        Intent().also {
            DynamicActionIntentManipulator(result).writeToIntent(it)
            finishWithData(resultCode, it)
        }
    }
}
