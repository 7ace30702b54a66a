/*
 * Hosts a PaymentDetailsFragment and finishes as soon as the fragment reports through
 * InvoiceCallback, with the result code picked by which callback fires.
 */
package eu.pelravex.vas.standalone.autopay

import androidx.fragment.app.Fragment
import eu.pelravex.vas.invoices.PaymentDetailsFragment
import eu.pelravex.vas.impl.SingleFragmentScreen
import eu.pelravex.vas.invoicedata.InvoiceCallback

class AutopayInvoiceDataActivity : SingleFragmentScreen(), InvoiceCallback {

    override fun createFragment(): Fragment {
        return PaymentDetailsFragment()
    }

    override fun onLoaded() {
        finishWithResult(RESULT_CANCELED)
    }

    override fun onError() {
        finishWithResult(RESULT_OK)
    }
}
