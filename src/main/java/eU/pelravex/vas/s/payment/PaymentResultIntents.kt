package eu.pelravex.vas.s.payment

import android.content.Intent

import com.dorrebex.android.toolkit.intents.intentParcelableExtra
import com.dorrebex.android.toolkit.intents.intentSerializableExtra

// Intent extras carrying the payment id and the returned payment result.
// The boxed Long class is passed as the extra's type.
var Intent.paymentId by intentSerializableExtra("eu.pelravex.vas.standalone.topups.payment.paymentId", Long::class.javaObjectType.kotlin)
/**
 * WebViewPaymentFragment sets this on the intent it returns with an OK result.
 */
var Intent.paymentStatusResult by intentParcelableExtra<PaymentStatusResult>("eu.pelravex.vas.standalone.topups.payment.PaymentStatusResult", PaymentStatusResult::class)
