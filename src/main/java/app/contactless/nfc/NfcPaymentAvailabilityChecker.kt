/*
 * Checks whether a given payment app is the device's default NFC payment service. getPaymentApp
 * maps the PaymentAppType to a ComponentName, asks CardEmulation whether that component is the
 * default for the payment category, and returns success or a failure that describes the component.
 * Without an NFC adapter, the result is a failure carrying ContactlessDefaults.
 */
package app.contactless.nfc

import android.content.ComponentName
import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.cardemulation.CardEmulation
import com.calnono.one.pl.contactlesspayment.data.service.ContactlessPaymentService
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentAppType
import com.squareup.anvil.annotations.ContributesBinding
import contactless.api.PaymentAppRepository
import contactless.state.AppIsNotSelected
import contactless.state.ContactlessDefaults
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import javax.inject.Singleton

@Singleton
@ContributesBinding(Singleton::class)
internal class NfcPaymentAvailabilityChecker(
    private val context: Context,
    private val nfcAdapter: NfcAdapter?,
) : PaymentAppRepository {
    override fun getPaymentApp(paymentAppType: PaymentAppType): Result2<Unit, Any> {
        // When nfcAdapter is null, the let block is skipped and result stays null, which falls
        // through to the ContactlessDefaults failure below.
        val result: Result2<Unit, Any>? = nfcAdapter?.let { adapter ->
            val componentName = paymentAppType.toComponentName()
            if (componentName.isDefaultPaymentService(adapter)) {
                success(Unit)
            } else {
                // The failure carries the package and class of the expected component, for example
                // the Google Pay HCE service for GOOGLE_PAY.
                failure(componentName.toServiceInfo())
            }
        }
        return result ?: failure(ContactlessDefaults)
    }

    override fun getAppName(): String {
        // This throws a NullPointerException if CLASS_NAME is null.
        return ContactlessPaymentService.CLASS_NAME!!
    }

    private fun PaymentAppType.toComponentName(): ComponentName {
        val paymentAppType = this
        return when (paymentAppType) {
            // This type resolves to this app's own package and its ContactlessPaymentService
            // class.
            PaymentAppType.SANTANDER -> ComponentName(
                context.applicationContext.packageName,
                ContactlessPaymentService.CLASS_NAME!!,
            )

            PaymentAppType.GOOGLE_PAY -> ComponentName(
                "com.google.android.gms",
                "com.google.android.gms.tapandpay.hce.service.TpHceService",
            )
        }
    }

    private fun ComponentName.isDefaultPaymentService(nfcAdapter: NfcAdapter): Boolean {
        val componentName = this
        return CardEmulation.getInstance(nfcAdapter)
            .isDefaultServiceForCategory(componentName, CardEmulation.CATEGORY_PAYMENT)
    }

    private fun ComponentName.toServiceInfo(): AppIsNotSelected {
        return AppIsNotSelected(
            packageName = packageName,
            packageClass = className,
        )
    }

    companion object
}
