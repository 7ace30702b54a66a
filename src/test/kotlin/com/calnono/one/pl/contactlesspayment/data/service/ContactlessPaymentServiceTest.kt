/*
 * Checks how the contactless payment service works with the handler it gets from the application
 * during creation. APDUs and deactivation reach the handler only while it reports itself selected.
 * Creating the service fails when the application offers no injector.
 */
package com.calnono.one.pl.contactlesspayment.data.service

import android.app.Application
import android.content.Context
import android.os.Bundle
import app.contactless.nfc.NfcCardHandler
import component.ComponentProvider
import nfc.ContactlessPaymentInjector
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ContactlessPaymentServiceTest {

    /**
     * The handler reverses each APDU so the test can tell its answer apart, and deactivated stays
     * -1 until onDeactivated is forwarded to it.
     */
    class Handler : NfcCardHandler {
        override var isSelected = false
        var deactivated = -1
        override fun onDeactivated(reason: Int) { deactivated = reason }
        override fun processCommandApdu(context: Context, apdu: ByteArray, extras: Bundle?) = apdu.reversedArray()
    }

    class InjectingApplication : Application(), ComponentProvider, ContactlessPaymentInjector {
        val handler = Handler()
        /**
         * The application returns itself as the component, so the service finds the injector on
         * it.
         */
        override fun getComponent(): Any = this
        override fun inject(contactlessPaymentService: ContactlessPaymentService) {
            contactlessPaymentService.apduHandler = handler
        }
    }

    @Test
    @Config(application = InjectingApplication::class)
    fun apdusReachTheInjectedHandlerOnlyWhileSelected() {
        val service = Robolectric.buildService(ContactlessPaymentService::class.java).create().get()
        val handler = (service.application as InjectingApplication).handler

        // While the handler is not selected, the service answers null and does not forward
        // deactivation, so deactivated keeps -1.
        assertNull(service.processCommandApdu(byteArrayOf(1, 2), Bundle()))
        service.onDeactivated(1)
        assertEquals(-1, handler.deactivated)

        handler.isSelected = true
        // Once selected, the handler's reversed bytes come back and the reason 0 is forwarded.
        assertArrayEquals(byteArrayOf(2, 1), service.processCommandApdu(byteArrayOf(1, 2), Bundle()))
        service.onDeactivated(0)
        assertEquals(0, handler.deactivated)
    }

    /**
     * The default test application does not implement the injector, so create throws
     * IllegalStateException.
     */
    @Test(expected = IllegalStateException::class)
    fun creationFailsWhenTheApplicationHasNoInjector() {
        Robolectric.buildService(ContactlessPaymentService::class.java).create()
    }
}
