/*
 * Declares member-injection entry points for the three contactless payment fragments. Anvil merges
 * this interface into the AppScope component, so calling inject with a fragment fills that
 * fragment's injected fields from that scope.
 */
package app.pl.contactless

import com.calnono.one.pl.contactlesspayment.ui.ContactlessPaymentContainerFragment
import com.calnono.one.pl.contactlesspayment.ui.addgooglepay.AddCardToGooglePayFragment
import com.calnono.one.pl.contactlesspayment.ui.managecontactlesspayments.ManageContactlessPaymentsFragment
import com.squareup.anvil.annotations.ContributesTo
import injection.config.AppScope
@ContributesTo(scope = AppScope::class)
interface ContactlessPaymentInjector {

    fun inject(fragment: ContactlessPaymentContainerFragment)

    fun inject(fragment: AddCardToGooglePayFragment)

    fun inject(fragment: ManageContactlessPaymentsFragment)
}
