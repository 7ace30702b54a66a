/*
 * Anvil contributes this interface to the app-scope component so a ContactlessPaymentService can
 * receive member injection.
 */
package nfc

import com.calnono.one.pl.contactlesspayment.data.service.ContactlessPaymentService
import com.squareup.anvil.annotations.ContributesTo
import injection.config.AppScope
@ContributesTo(AppScope::class)
interface ContactlessPaymentInjector {
    fun inject(contactlessPaymentService: ContactlessPaymentService)
}
