/*
 * Turns a payment result into a launch of `ValsarexPaymentActivity`. `onResult` first parks the
 * status callback in the shared `PaymentCallbackHolder`, so the payment can later be finished
 * through `completePayment`. It then starts the activity and passes along a `PaymentOrder` parsed
 * from the result's params.
 */
package app.valsarex.payment

import android.content.Context
import android.content.Intent
import app.codec2.encodeToString
import app.crypto.PaymentOrderParser
import com.calnono.one.pl.valsarex.ui.crypto.PaymentOrder
import com.calnono.one.pl.valsarex.ui.payment.ValsarexPaymentActivity
import eu.pelravex.vas.mcommerceapi.payment.PaymentCallback
import eu.pelravex.vas.mcommerceapi.payment.PaymentCallback.PaymentStatusCallback
import eu.pelravex.vas.mcommerceapi.payment.PaymentResult

class ValsarexPaymentLauncher internal constructor(
    private val callback: PaymentStatusCallback,
    private val context: Context,
    private val paymentCallback: PaymentCallbackHolder,
) : PaymentCallback {

    override fun onResult(paymentResult: PaymentResult) {
        // This is stored before the activity starts so the callback is already in place. A later
        // `onResult` replaces whatever callback was held before.
        paymentCallback.callback = this.callback
        context.startActivity(
            Intent(context, ValsarexPaymentActivity::class.java).apply {
                // `NEW_TASK` is required when `context` is not an `Activity`.
                // `EXCLUDE_FROM_RECENTS` keeps the payment screen out of the recent-apps list.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                putExtra(
                    "ValsarexPaymentActivity.PAYMENT_DATA",
                    buildPaymentOrder(paymentResult)
                )
            }
        )
    }

    /**
     * A null result returns null without calling the parser. If neither param is present, the
     * parser receives a null order string together with the result code.
     */
    private fun buildPaymentOrder(paymentData: PaymentResult?): PaymentOrder? = paymentData?.let { data ->
        val encodedBytes: String? = (data.params[
            "PARTNER_PAYMENT_ORDER"] as? ByteArray)
            ?.encodeToString(2)
        val partnerPaymentOrderBase64 = (data.params[
            "PARTNER_PAYMENT_ORDER_B64"] as? String)
        // The raw order bytes win; the Base64 string is only used when they are missing or blank
        PaymentOrderParser.parsePaymentOrder(
            encodedBytes.takeUnless { it.isNullOrBlank() } ?: partnerPaymentOrderBase64,
            data.resultCode
        )
    }
}
