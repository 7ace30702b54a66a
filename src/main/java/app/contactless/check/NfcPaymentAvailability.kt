/*
 * Reports through isLoading whether ContextNfcRepository says NFC is enabled, asking again on
 * every read.
 */
package app.contactless.check

import app.loadable.Loadable
import com.calnono.one.pl.contactlesspayment.data.nfc.ContextNfcRepository

class NfcPaymentAvailability(
    private val contextNfcRepository: ContextNfcRepository
) : Loadable {

    override val isLoading: Boolean get() = contextNfcRepository.isNfcEnabled()
}
