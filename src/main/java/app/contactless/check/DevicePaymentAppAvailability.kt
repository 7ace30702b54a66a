/*
 * Exposes, as the Loadable isLoading flag, whether DevicePaymentAppChecker reports the bank
 * payment app available, asked again on every read.
 */
package app.contactless.check

import app.loadable.Loadable
import com.calnono.one.pl.blik.contactless.ui.operative.activation.devicesettings.DevicePaymentAppChecker

class DevicePaymentAppAvailability(
    private val paymentAppChecker: DevicePaymentAppChecker
) : Loadable {

    override val isLoading: Boolean get() = paymentAppChecker.isBankPaymentAppAvailable()
}
