/*
 * Single-fragment screen that shows VehicleIconScreen under the autopay QR code title.
 */
package eu.pelravex.vas.standalone.autopay

import androidx.fragment.app.Fragment
import eu.pelravex.vas.invoices.VehicleIconScreen
import eu.pelravex.vas.impl.AbstractSingleFragmentScreen
import app.res.StringIds

class AutopayQRCodeActivity : AbstractSingleFragmentScreen() {

    override fun createContentFragment(): Fragment {
        return VehicleIconScreen()
    }

    override fun getTitleText(): CharSequence {
        return getString(StringIds.autopayQrCodeTitle)
    }
}
