/*
 * Injects an NfcCardHandler into a ContactlessPaymentService by assigning it to apduHandler; the
 * static method keeps no state of its own.
 */
package hu

import annotations.MethodMarker
import com.calnono.one.pl.contactlesspayment.data.service.ContactlessPaymentService
import app.contactless.nfc.NfcCardHandler
import injection2.Marker2

class ContactlessPaymentBinding : Marker2<ContactlessPaymentService> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun processBlikPayment(instance: ContactlessPaymentService, blikContactlessPaymentProcess: NfcCardHandler) {
            instance.apduHandler = blikContactlessPaymentProcess
        }
    }
}
