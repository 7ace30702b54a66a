/*
 * Shows WebViewPaymentFragment as this screen's only fragment, and hides the action bar before
 * handing setup to the base class.
 */
package eu.pelravex.vas.standalone.topups.payment

import android.os.Bundle
import androidx.fragment.app.Fragment
import eu.pelravex.vas.s.payment.WebViewPaymentFragment
import eu.pelravex.vas.impl.SingleFragmentScreen

class WebViewPaymentActivity : SingleFragmentScreen() {

    override fun createFragment(): Fragment = WebViewPaymentFragment()

    override fun onCreateScreen(savedInstanceState: Bundle?) {
        // Hidden before the base setup call runs.
        supportActionBar?.hide()
        super.onCreateScreen(savedInstanceState)
    }
}
