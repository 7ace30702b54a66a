/*
 * Shows the ticket validation screen, building TicketValidationFragment from the PaymentData under
 * PAYMENT_ORDER_ID. If the intent has no extras, the fragment gets null.
 */
package eu.pelravex.vas.standalone.mobilet

import androidx.fragment.app.FragmentTransaction
import parcel.serialization.getParcelable
import eu.pelravex.vas.actions.BaseNavigationActivity
import payment2.PaymentData

class MobiletPaymentSummaryActivity : BaseNavigationActivity() {

    override fun initFragments(transaction: FragmentTransaction) {
        super.initFragments(transaction)

        val paymentData = intent.extras?.getParcelable("PAYMENT_ORDER_ID", PaymentData::class)

        addFragment(
            transaction,
            TicketValidationFragment.create(paymentData = paymentData),
            "MOBILET_PAYMENT_FRAGMENT"
        )
    }
}
