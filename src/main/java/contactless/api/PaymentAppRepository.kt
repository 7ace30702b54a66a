/*
 * Declares an app-name lookup and a per-type payment-app lookup; PaymentApp is an alias of
 * kotlin.Unit.
 */
package contactless.api

import app.core.result.Result2
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentAppType
import kotlin.Unit as PaymentApp

interface PaymentAppRepository {
	fun getAppName(): String
	fun getPaymentApp(appType: PaymentAppType): Result2<PaymentApp, Any>
}
